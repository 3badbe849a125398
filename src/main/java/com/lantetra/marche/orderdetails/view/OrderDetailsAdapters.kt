package com.lantetra.marche.orderdetails.view

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.k

class OrderDetailsAdapters {
    private var headerAdapter = ItemAdapter<k<*>>()
    private var itemAdapter = ItemAdapter<k<*>>()
    private var footerAdapter = ItemAdapter<k<*>>()
    /**
     * The three adapters are chained in this order, so header rows always come before item rows,
     * and item rows before footer rows.
     */
    private val adapter: FastAdapter<k<*>> = FastAdapter
        .with(listOf(headerAdapter, itemAdapter, footerAdapter))

    val fastAdapter
        get() = adapter

    fun setFooterItems(items: List<k<*>>) {
        FastAdapterDiffUtil.d(footerAdapter, items)
    }

    fun setHeaderItems(items: List<k<*>>) {
        FastAdapterDiffUtil.d(headerAdapter, items)
    }

    fun setItems(items: List<k<*>>) {
        FastAdapterDiffUtil.d(itemAdapter, items)
    }
}
