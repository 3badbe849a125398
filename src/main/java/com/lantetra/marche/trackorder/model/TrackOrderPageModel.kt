/*
 * Holds one track-order page state: an error model, defaulting to a fresh ErrorModel, and a
 * nullable response.
 */
package com.lantetra.marche.trackorder.model

import com.lantetra.marche.core.network.models.TrackOrderResponse
import com.lantetra.marche.shared.ui.ErrorModel

data class TrackOrderPageModel(
    val error: ErrorModel = ErrorModel(),
    var data: TrackOrderResponse? = null
)
