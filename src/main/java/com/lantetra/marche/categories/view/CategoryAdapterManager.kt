/*
 * Owns the two item adapters behind the category list and the FastAdapter that joins them. The
 * shimmer adapter is listed first, so its items always come before the list items.
 */
package com.lantetra.marche.categories.view

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil

class CategoryAdapterManager {

    var fastAdapter: FastAdapter<IItem<*>> = FastAdapter()
        private set
    val listAdapter: ItemAdapter<IItem<*>> = ItemAdapter.items()
    val shimmerAdapter: ItemAdapter<IItem<*>> = ItemAdapter.items()

    init {
        fastAdapter = FastAdapter.with(listOf(shimmerAdapter, listAdapter))
    }

    /**
     * Unlike setListItems, this also forces a full refresh after diffing.
     */
    fun setShimmerItems(items: List<IItem<*>>) {
        FastAdapterDiffUtil.set(shimmerAdapter, items)
        fastAdapter.notifyAdapterDataSetChanged()
    }

    fun setListItems(items: List<IItem<*>>) {
        FastAdapterDiffUtil.set(listAdapter, items)
    }
}
