/*
 * Holds one screen state: an ErrorModel, the WriteReviewPopup once it is loaded, a
 * FeedBackImageDataModel and a shimmer flag; every field except the image model can be reassigned.
 */
package com.lantetra.marche.details.reiviewpage.model

import com.lantetra.marche.core.network.models.details.WriteReviewPopup
import com.lantetra.marche.shared.ui.ErrorModel
import com.lantetra.marche.support.model.FeedBackImageDataModel

data class WriteReviewPageModel (
    var error: ErrorModel = ErrorModel(),
    var data: WriteReviewPopup? = null,
    val feedBackImageModel: FeedBackImageDataModel = FeedBackImageDataModel(),
    var showShimmer: Boolean = false

)
