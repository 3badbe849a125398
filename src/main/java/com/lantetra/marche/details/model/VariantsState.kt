package com.lantetra.marche.details.model

import com.lantetra.marche.core.network.models.common.Style
import com.lantetra.marche.shared.ui.ErrorModel

/**
 * The styles of the selected variant tab, shown as a shimmer while they load.
 */
data class VariantsState(
    var loading: Boolean = false,
    var styles: List<Style> = emptyList(),
    var error: ErrorModel = ErrorModel()
) {
    val isLoading: Boolean
        get() = loading

    val items: List<Style>
        get() = styles
}

/**
 * The name DetailPageController observes the variants state under.
 */
typealias LoadingState = VariantsState
