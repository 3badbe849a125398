/*
 * Holds the state that the review-success observer binds: an error model, the popup data and a
 * shimmer flag.
 */
package com.lantetra.marche.details.reiviewpage.reviewsucess.model

import com.lantetra.marche.core.network.models.details.WriteReviewSuccessPopup
import com.lantetra.marche.shared.ui.ErrorModel

data class WriteReviewSuccessPageModel(
    var error: ErrorModel = ErrorModel(),
    var data: WriteReviewSuccessPopup? = null,
    var showShimmer: Boolean = false
)
