/*
 * Joins two item adapters into one FastAdapter, primary items first, and passes it to
 * AdapterDiffer.create.
 */
package com.lantetra.marche.home.view

import com.lantetra.marche.core.utils.AdapterDiffer
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil

class HomeAdapters{
    val primaryAdapter: ItemAdapter<GenericItem> = ItemAdapter.items()
    val secondaryAdapter: ItemAdapter<GenericItem> = ItemAdapter.items()
    val combinedAdapters =
        AdapterDiffer.create(
            FastAdapter.with(listOf(primaryAdapter, secondaryAdapter))
        )

    /**
     * Diffs the new items into the primary adapter only, so secondary items stay unchanged.
     */
    fun updateItems(items: MutableList<GenericItem>) {
        FastAdapterDiffUtil.set(primaryAdapter, items)
    }
}
