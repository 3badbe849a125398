/*
 * Search screen state: error, result items, the last response payload, autocomplete suggestions
 * and floating button visibility. Each starts empty or false.
 */
package com.lantetra.marche.search.model

import com.lantetra.marche.shared.ui.ErrorModel

data class SearchPageModel(
    var error: ErrorModel = ErrorModel(),
    val data: MutableList<Any>? = mutableListOf(),
    var payload: WizzyPayLoadData? = null,
    var suggestions:  MutableList<AutoCompleteData> = mutableListOf(),
    val isFabVisible: Boolean = false
)
