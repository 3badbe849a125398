package com.lantetra.marche.home.model

import com.lantetra.marche.core.network.models.home.HomePageItem
import com.lantetra.marche.shared.ui.ErrorModel

/**
 * The home list as PageResponseCallback builds it page by page; copy() shares the item list.
 */
data class HomeState(
    val items: ArrayList<HomePageItem> = ArrayList(),
    var isFirstPage: Boolean = false,
    var isEmpty: Boolean = false,
    var error: ErrorModel? = null
) {
    val errorModel: ErrorModel?
        get() = error

    /**
     * More pages are asked for while the last page still brought items.
     */
    val hasNextPage: Boolean
        get() = !isEmpty

    /**
     * The first page starts the page count again.
     */
    val shouldReset: Boolean
        get() = isFirstPage
}
