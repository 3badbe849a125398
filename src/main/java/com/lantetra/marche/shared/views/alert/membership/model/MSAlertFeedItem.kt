/*
 * Pairs a layout type string with the content that layout displays.
 */
package com.lantetra.marche.shared.views.alert.membership.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MSAlertFeedItem(
    val layoutType: String?,
    val layoutContent: MSAlertContent?,
)
