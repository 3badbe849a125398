/*
 * Joins three item adapters into one FastAdapter, so a single list shows header rows, then content
 * rows, then footer rows. Header and content are replaced through FastAdapterDiffUtil, which
 * compares item identifiers; the footer has no setter here.
 */
package com.lantetra.marche.genericpage.view

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem

class GenericPageAdapters {
    val headerAdapter = ItemAdapter.items<AbstractItem<*>>()
    val contentAdapter = ItemAdapter.items<AbstractItem<*>>()
    private val footerAdapter = ItemAdapter.items<AbstractItem<*>>()
    val fastAdapter = FastAdapter.with(
        listOf(headerAdapter, contentAdapter, footerAdapter)
    )

    fun setHeaderItems(items: List<AbstractItem<*>>) {
        FastAdapterDiffUtil.set(headerAdapter, items)
    }

    fun setContentItems(items: List<AbstractItem<*>>) {
        FastAdapterDiffUtil.set(contentAdapter, items)
    }

}
