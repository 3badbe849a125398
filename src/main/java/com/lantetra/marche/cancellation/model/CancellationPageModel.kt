/*
 * Holds one cancellation page state: an error model and the optional page response.
 */
package com.lantetra.marche.cancellation.model

import com.lantetra.marche.core.network.models.cancellation.CancellationPageResponse
import com.lantetra.marche.shared.ui.ErrorModel

data class CancellationPageModel(
    var error: ErrorModel = ErrorModel(),
    var data: CancellationPageResponse? = null
)
