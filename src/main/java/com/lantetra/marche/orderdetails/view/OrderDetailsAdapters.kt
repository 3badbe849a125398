/*
 * Splits one RecyclerView list into three stacked sections (header, body items and footer), each
 * backed by its own ItemAdapter and joined by a single FastAdapter. Each setter replaces only its
 * own section through FastAdapterDiffUtil, leaving the other two untouched.
 */
package com.lantetra.marche.orderdetails.view

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.IItem

class OrderDetailsAdapters {
    private var headerAdapter = ItemAdapter<IItem<*>>()
    private var itemAdapter = ItemAdapter<IItem<*>>()
    private var footerAdapter = ItemAdapter<IItem<*>>()
    /**
     * The order of this list sets the order on screen: header rows first, then body items, then
     * footer rows.
     */
    private val adapter: FastAdapter<IItem<*>> = FastAdapter
        .with(listOf(headerAdapter, itemAdapter, footerAdapter))

    val fastAdapter
        get() = adapter

    fun setFooterItems(items: List<IItem<*>>) {
        FastAdapterDiffUtil.set(footerAdapter, items)
    }

    fun setHeaderItems(items: List<IItem<*>>) {
        FastAdapterDiffUtil.set(headerAdapter, items)
    }

    fun setItems(items: List<IItem<*>>) {
        FastAdapterDiffUtil.set(itemAdapter, items)
    }
}
