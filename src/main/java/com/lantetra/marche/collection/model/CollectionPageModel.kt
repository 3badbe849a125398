/*
 * Holds one collection page state: error details, optional page data and two flags, all mutable
 * with defaults.
 */
package com.lantetra.marche.collection.model

import com.lantetra.marche.core.network.models.home.HomePageDataModel
import com.lantetra.marche.shared.ui.ErrorModel

data class CollectionPageModel(
    var error: ErrorModel = ErrorModel(),
    var data: HomePageDataModel? = null,
    var endScrollDisable: Boolean = false,
    var resetPageCount: Boolean = false
)
