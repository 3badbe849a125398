/*
 * Combines three item adapters into one FastAdapter so their items show as consecutive sections of
 * a single list, and replaces a section's contents by diffing the new list against the old.
 */
package com.lantetra.marche.address.manageaddress.view

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil

class AddressAdapterHolder {

    private var addressAdapter = ItemAdapter<GenericItem>()
    private var itemsAdapter = ItemAdapter<GenericItem>()
    private var footerAdapter = ItemAdapter<GenericItem>()

    /**
     * List order fixes section order on screen.
     */
    val fastAdapter = FastAdapter.with(listOf(addressAdapter, itemsAdapter, footerAdapter))

    fun setAddressItems(items: List<GenericItem>) {
        FastAdapterDiffUtil.set(addressAdapter, items)
    }

    fun setItemsAdapterItems(items: List<GenericItem>) {
        FastAdapterDiffUtil.set(itemsAdapter, items)
    }
}
