/*
 * Holds one category page: a required layout string and feed list, plus optional text, banner and
 * timer strip, each of which may be null.
 */
package com.lantetra.marche.core.network.models.categories

import com.lantetra.marche.core.network.models.common.BannerWithLayout
import com.lantetra.marche.core.network.models.listing.TimerStrip
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryPageData(
    val text: String?,
    val layout: String,
    val banner: BannerWithLayout?,
    val feed: List<Feed>,
    val timerStrip: TimerStrip?
)
