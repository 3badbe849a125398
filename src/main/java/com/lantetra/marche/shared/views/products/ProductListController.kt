/*
 * Builds and owns the adapter for a product row, turning each ContentItem into a ProductItem with
 * the shared router and collection id.
 */
package com.lantetra.marche.shared.views.products

import com.lantetra.marche.core.network.models.listing.ContentItem
import com.lantetra.marche.core.router.Router
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil

class ProductListController(private val stateUpdater: Router) {
    val adapter = FastItemAdapter<ProductItem>()

    fun setItems(itemData: List<ContentItem>, collectionId: Int?) {
        FastAdapterDiffUtil.set(adapter.itemAdapter, itemData.map {
            ProductItem(it, stateUpdater,collectionId).apply {
                // Identifiers come from the content id's hash so the diff can match items across
                // updates.
                identifier = it.id.hashCode().toLong()
            }
        })
        adapter.notifyAdapterDataSetChanged()
    }

}
