/*
 * Top-level notification payload: a required text and a required list of items.
 */
package com.lantetra.marche.core.network.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationResponse(
    val text: String,
    val notifications: List<NotificationItem>
)
