package com.lantetra.marche.shared.views.products

import com.lantetra.marche.core.network.models.listing.ContentItem
import com.lantetra.marche.core.router.Router
import com.mikepenz.fastadapter.adapters.a
import com.mikepenz.fastadapter.diff.c

class ProductListController(private val stateUpdater: Router) {
    val adapter = a<ProductItem>()

    /**
     * The new list is diffed against the current items. Ids taken from each content id's hash let
     * unchanged products keep their rows.
     */
    fun setItems(itemData: List<ContentItem>, collectionId: Int?) {
        c.d(adapter.D0(), itemData.map {
            ProductItem(it, stateUpdater,collectionId).apply {
                j(it.id.hashCode().toLong())
            }
        })
        adapter.p0()
    }

}
