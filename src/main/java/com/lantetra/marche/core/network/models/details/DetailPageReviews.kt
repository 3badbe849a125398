package com.lantetra.marche.core.network.models.details

import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonClass

/**
 * One page of reviews: every field may be null or absent, and pageNumber defaults to 0 when
 * absent.
 */
@JsonClass(generateAdapter = true)
data class DetailPageReviews(
    val title: Text?,
    val header: ReviewHeader?,
    val contents: List<ReviewContent>?,
    val isNextPage: Boolean?,
    val pageNumber: Int = 0
)
