/*
 * Mutable content snapshot: error, items, and a flag that makes the content view reset paging to
 * page 0.
 */
package com.lantetra.marche.listing.model

import com.lantetra.marche.core.network.models.listing.ContentItem
import com.lantetra.marche.shared.ui.ErrorModel

data class ProductListingPageContentModel(
    var error: ErrorModel = ErrorModel(),
    var data: ArrayList<ContentItem> = ArrayList(),
    var resetPageCount: Boolean = false
)
