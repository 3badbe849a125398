/*
 * Carries one page of category items and its error; both default to empty.
 */
package com.lantetra.marche.categories.model

import com.lantetra.marche.core.network.models.categories.Item
import com.lantetra.marche.shared.ui.ErrorModel

data class CategoryPageListModel(

    val data: ArrayList<Item> = arrayListOf(),
    var error: ErrorModel = ErrorModel()
)
