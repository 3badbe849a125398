/*
 * Carries one wish-list page: its error state and the items to show, which may be null.
 */
package com.lantetra.marche.wishlist.model

import com.lantetra.marche.core.network.models.wishlist.WishListItem
import com.lantetra.marche.shared.ui.ErrorModel

data class WishListPageModel(
        var error: ErrorModel = ErrorModel(),
        var data: ArrayList<WishListItem>? = arrayListOf()
)
