package com.lantetra.marche.details.model

import com.lantetra.marche.shared.ui.ErrorModel

/**
 * The app-bar menu of the product page and the error of the product request.
 */
data class ProductErrorState(
    var menuItems: List<Any> = emptyList(),
    var loaded: Boolean = false,
    var error: ErrorModel = ErrorModel()
) {
    val items: List<Any>
        get() = menuItems
}

/**
 * The name DetailPageController observes the menu state under.
 */
typealias MenuItemState = ProductErrorState
