/*
 * Stacks header, content and footer item adapters into one FastAdapter, in that order, so header
 * rows precede content rows in a single list. Each setter diffs the new list against the adapter's
 * current items rather than replacing them wholesale.
 */
package com.lantetra.marche.payments.view

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil

class PaymentAdapterGroup {
    private var headerAdapter = ItemAdapter<GenericItem>()
    private var contentAdapter: ItemAdapter<GenericItem>
    private var footerAdapter: ItemAdapter<GenericItem>

    init {
        headerAdapter = ItemAdapter.items()
        contentAdapter = ItemAdapter.items()
        footerAdapter = ItemAdapter.items()
    }

    fun setHeaderItems(items: List<GenericItem>) {
        FastAdapterDiffUtil.set(
            headerAdapter,
            items = items
        )
    }

    fun setContentItems(items: List<GenericItem>) {
        FastAdapterDiffUtil.set(
            contentAdapter,
            items
        )
    }

    /**
     * Declared after init, so it is built from the adapters assigned there, since Kotlin runs
     * initializers and init blocks top to bottom.
     */
    val fastAdapter: FastAdapter<GenericItem> = FastAdapter.with(listOf(headerAdapter, contentAdapter, footerAdapter))


}
