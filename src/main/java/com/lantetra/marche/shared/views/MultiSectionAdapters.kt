/*
 * Joins three item adapters into one FastAdapter, so a single list shows three consecutive
 * sections in the order passed to FastAdapter.with. Each setter diffs new items into its own
 * section and then notifies the whole FastAdapter.
 */
package com.lantetra.marche.shared.views

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil

class MultiSectionAdapters {
    val firstAdapter = ItemAdapter.items<IItem<*>>()
    val secondAdapter = ItemAdapter.items<IItem<*>>()
    val thirdAdapter = ItemAdapter.items<IItem<*>>()

    val fastAdapter = FastAdapter.with(
        listOf(
            firstAdapter,
            secondAdapter,
            thirdAdapter
        )
    )

    fun setFirstItems(items: List<IItem<*>>) {
        FastAdapterDiffUtil.set(firstAdapter, items)
        fastAdapter.notifyAdapterDataSetChanged()
    }

    fun setSecondItems(items: List<IItem<*>>) {
        FastAdapterDiffUtil.set(secondAdapter, items)
        fastAdapter.notifyAdapterDataSetChanged()
    }
}
