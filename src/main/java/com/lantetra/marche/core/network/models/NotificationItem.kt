/*
 * One notification entry for Moshi; its image, title and subtitle may each be null or missing.
 */
package com.lantetra.marche.core.network.models

import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationItem(
    val image: String?,
    val title: Text?,
    val subTitle: Text?
)
