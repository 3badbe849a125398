/*
 * Joins three item lists into one RecyclerView adapter, in header, content, error order. Global
 * positions run through the headers first, then the content, then the error or loading items. Each
 * setter diff-replaces one section and then redraws the whole list.
 */
package com.lantetra.marche.listing.view

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem

class ListingAdapters {
    val headerAdapter = ItemAdapter.items<AbstractItem<*>>()
    val contentAdapter = ItemAdapter.items<AbstractItem<*>>()
    val errorAdapter = ItemAdapter.items<AbstractItem<*>>()

    /**
     * The list order fixes the global positions, and the grid span lookup depends on it.
     */
    val fastAdapter = FastAdapter.with<AbstractItem<*>>(listOf(
        headerAdapter, contentAdapter, errorAdapter
    ))

    /**
     * The tail section holds either error items or shimmer placeholders while the next page loads.
     */
    fun setErrorItems(items: List<AbstractItem<*>>) {
        FastAdapterDiffUtil.set(errorAdapter, items)
        fastAdapter.notifyDataSetChanged()
    }
    fun setHeaderItems(items: List<AbstractItem<*>>) {
        FastAdapterDiffUtil.set(headerAdapter, items)
        fastAdapter.notifyDataSetChanged()
    }
    fun setContentItems(items: List<AbstractItem<*>>) {
        FastAdapterDiffUtil.set(contentAdapter, items)
        fastAdapter.notifyDataSetChanged()
    }
}
