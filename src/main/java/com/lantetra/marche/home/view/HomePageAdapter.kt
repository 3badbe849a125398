package com.lantetra.marche.home.view

import com.lantetra.marche.core.utils.AdapterDiffer
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil

/**
 * The home list: the page items, then a footer adapter for the progress item shown while the next
 * page loads, joined into one FastAdapter.
 */
class HomePageAdapter {
    val pageItemAdapter: ItemAdapter<GenericItem> = ItemAdapter.items()
    val footerAdapter: ItemAdapter<GenericItem> = ItemAdapter.items()
    val fastAdapterHolder =
        AdapterDiffer.create(FastAdapter.with(listOf(pageItemAdapter, footerAdapter)))

    fun setItems(items: List<GenericItem>) {
        FastAdapterDiffUtil.set(pageItemAdapter, items)
    }
}
