/*
 * Holds what the rating screen binds: an error model, the page response (the only field that can
 * be replaced), the picked feedback images, and a router.
 */
package com.lantetra.marche.productrating.model

import com.lantetra.marche.core.network.models.productrating.RatingPageResponse
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.shared.ui.ErrorModel
import com.lantetra.marche.support.model.FeedBackImageDataModel

class RatingPageState(
    val error: ErrorModel = ErrorModel(),
    var response: RatingPageResponse? = null,
    val feedBackImageModel: FeedBackImageDataModel = FeedBackImageDataModel(),
    private val stateUpdater: Router,
)
