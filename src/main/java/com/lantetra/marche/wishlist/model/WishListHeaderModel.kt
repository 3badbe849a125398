/*
 * Holds the wish-list title text, or null, with its error state.
 */
package com.lantetra.marche.wishlist.model

import com.lantetra.marche.shared.ui.ErrorModel

data class WishListHeaderModel(
        var error: ErrorModel = ErrorModel(),
        var text: String? = null
)
