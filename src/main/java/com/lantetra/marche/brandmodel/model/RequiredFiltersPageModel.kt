/*
 * Holds the state the required-filters page renders: an error, an optional header, the filter
 * groups and a flag that shows loading placeholders.
 */
package com.lantetra.marche.brandmodel.model

import com.lantetra.marche.core.network.models.brandmodel.RequiredFiltersContent
import com.lantetra.marche.shared.ui.ErrorModel

data class RequiredFiltersPageModel(var error: ErrorModel = ErrorModel(),
                                    var rfpHeader: RfpHeader? = null,
                                    var feed: List<RequiredFiltersContent>? = null,
                                    var showShimmer: Boolean = false)
