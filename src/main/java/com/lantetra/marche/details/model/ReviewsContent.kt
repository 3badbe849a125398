package com.lantetra.marche.details.model

import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.core.network.models.details.ReviewContent
import com.lantetra.marche.core.network.models.details.ReviewHeader

/**
 * The reviews loaded so far; later pages are added to [contents].
 */
data class ReviewsContent(
    val title: Text?,
    val header: ReviewHeader?,
    val contents: ArrayList<ReviewContent>?,
    var isNextPage: Boolean?
)
