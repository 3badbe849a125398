/*
 * Shows regular items followed by error items in one FastAdapter, so a single list displays both.
 * Each setter diffs only its own section and then redraws the whole adapter.
 */
package com.lantetra.marche.bag.giftwrap

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil

class GiftWrapAdapters {
    private val itemsAdapter = ItemAdapter.items<GenericItem>()
    private val errorsAdapter = ItemAdapter.items<GenericItem>()
    /**
     * The order of this list puts every regular item above every error item.
     */
    var fastAdapter: FastAdapter<GenericItem> = FastAdapter.with(listOf(itemsAdapter, errorsAdapter))
        private set

    fun showErrors(errors: List<GenericItem>) {
        FastAdapterDiffUtil.set(errorsAdapter, errors)
        fastAdapter.notifyAdapterDataSetChanged()
    }

    fun showItems(items: List<GenericItem>) {
        FastAdapterDiffUtil.set(itemsAdapter, items)
        fastAdapter.notifyAdapterDataSetChanged()
    }
}
