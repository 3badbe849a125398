/*
 * Top-level page payload: a nullable list of feed entries.
 */
package com.lantetra.marche.shared.views.alert.membership.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MSAlertPageData(
    val feed: List<MSAlertFeedItem>?,
)
