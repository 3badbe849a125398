/*
 * Combines three item adapters into one FastAdapter, with header, items and footer in that order,
 * so header rows always come before order rows and footer rows come last. Each setter diffs a new
 * list into its own section.
 */
package com.lantetra.marche.myorders.view

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil

class MyOrdersAdapters {

    val itemsAdapter = ItemAdapter.items<GenericItem>()
    private val headerAdapter = ItemAdapter.items<GenericItem>()
    val footerAdapter = ItemAdapter.items<GenericItem>()
    private val fastAdapter: FastAdapter<GenericItem> = FastAdapter.with(
        listOf(headerAdapter, itemsAdapter, footerAdapter)
    )

    val adapter: FastAdapter<GenericItem>
        get() = fastAdapter

    fun setItems(items: List<GenericItem>) {
        FastAdapterDiffUtil[itemsAdapter] = items
    }

    fun setHeaderItems(items: List<GenericItem>) {
        FastAdapterDiffUtil[headerAdapter] = items
        // Unlike the other setters, this one also forces a full refresh after the diff.
        fastAdapter.notifyDataSetChanged()
    }

    fun setFooterItems(items: List<GenericItem>) {
        FastAdapterDiffUtil[footerAdapter] = items
    }
}
