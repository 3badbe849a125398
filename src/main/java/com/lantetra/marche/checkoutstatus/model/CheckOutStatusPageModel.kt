/*
 * Observed page state: by default it has an empty error, no data and no shimmer.
 */
package com.lantetra.marche.checkoutstatus.model

import com.lantetra.marche.shared.ui.ErrorModel

data class CheckOutStatusPageModel( var error: ErrorModel = ErrorModel(), var cspData: CSPData? = null, var shimmerShow: Boolean = false)
