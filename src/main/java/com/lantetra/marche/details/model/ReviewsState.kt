/*
 * Holds the reviews loaded so far and the error of their request.
 */
package com.lantetra.marche.details.model

import com.lantetra.marche.shared.ui.ErrorModel

data class ReviewsState(
    var reviews: ReviewsContent? = null,
    var error: ErrorModel = ErrorModel()
) {
    val section: ReviewsContent?
        get() = reviews
}
