package com.lantetra.marche.details.lanyardpopup.model

import com.lantetra.marche.core.network.models.details.LanyardPopup
import com.lantetra.marche.shared.ui.ErrorModel

/**
 * The lanyard popup's content once loaded, or the error of its request.
 */
data class LanyardPopupState(
    var data: LanyardPopup? = null,
    var error: ErrorModel? = null
)
