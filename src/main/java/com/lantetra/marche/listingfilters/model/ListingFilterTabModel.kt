/*
 * Mutable state for the tabbed filter screen: an error model, an optional tab list and footer, and
 * the selected tab index, which starts at 0.
 */
package com.lantetra.marche.listingfilters.model

import com.lantetra.marche.categories.model.CategoryPageHeaderModel
import com.lantetra.marche.shared.ui.ErrorModel

data class ListingFilterTabModel(
    var error: ErrorModel = ErrorModel(),
    var tabList: List<CategoryPageHeaderModel.Tab>? = null,
    var footer: FilterFooter? = null,
    var activeIndex: Int = 0
)
