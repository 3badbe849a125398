/*
 * Stacks three ItemAdapters into one FastAdapter, in that order. It replaces the first or second
 * section's items through FastAdapterDiffUtil.
 */
package com.lantetra.marche.coupon.view

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil

class CouponListAdapter {

    private var firstAdapter = ItemAdapter.items<GenericItem>()
    private var secondAdapter = ItemAdapter.items<GenericItem>()
    private var thirdAdapter = ItemAdapter.items<GenericItem>()

    var fastAdapter = FastAdapter.with<GenericItem>(
        listOf(
            firstAdapter,
            secondAdapter,
            thirdAdapter
        )
    )
        private set

    fun setFirstItems(items: List<GenericItem>) {
        FastAdapterDiffUtil.set(firstAdapter, items)
    }

    fun setSecondItems(items: List<GenericItem>) {
        FastAdapterDiffUtil.set(secondAdapter, items)

        // After the diff, a full data-set refresh is also requested, which rebinds every visible
        // row.
        fastAdapter.notifyAdapterDataSetChanged()
    }
}
