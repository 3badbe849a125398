/*
 * Holds one render state of the status page: the response data, an error model and the shimmer
 * flag.
 */
package com.lantetra.marche.cancellation.cancellationstatus.model

import com.lantetra.marche.core.network.models.cancellation.CancellationStatusResponse
import com.lantetra.marche.shared.ui.ErrorModel

data class CancellationStatusPageModel(
        var error: ErrorModel = ErrorModel(),
        var data: CancellationStatusResponse? = null,
        var shimmerShow: Boolean = false
) {

}
