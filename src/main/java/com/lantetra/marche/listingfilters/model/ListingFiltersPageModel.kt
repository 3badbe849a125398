/*
 * Mutable state for the filters page: its filter groups (empty by default), an optional layout
 * string and an error model.
 */
package com.lantetra.marche.listingfilters.model

import com.lantetra.marche.core.network.models.listingfilters.FiltersItems
import com.lantetra.marche.shared.ui.ErrorModel

data class ListingFiltersPageModel(
    var data: List<FiltersItems> = ArrayList(),
    var layout: String? = null,
    var error: ErrorModel = ErrorModel()
)
