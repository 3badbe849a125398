/*
 * Fills a price-detail section's nested list: each feed entry of the bound table becomes a row,
 * and the table footer is appended as a full-width total row. Expanding and collapsing those rows
 * go through the FastAdapter expandable extension.
 */
package com.lantetra.marche.ordersummary.view

import com.lantetra.marche.core.network.models.bag.Table
import com.lantetra.marche.databinding.PriceDetailSectionItemBinding
import com.lantetra.marche.ordersummary.adapter.PriceDetailV2Item
import com.lantetra.marche.ordersummary.adapter.PriceDetailV3Item
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.expandable.getExpandableExtension
import java.util.concurrent.atomic.AtomicLong

class OrderSummaryView(private val orderSummaryViewBinding: PriceDetailSectionItemBinding) {

    private val itemAdapter = ItemAdapter<IItem<*>>()

    private val fastAdapter: FastAdapter<IItem<*>> = FastAdapter.with(itemAdapter)

    init {
        // Property initializers and init blocks run in declaration order, so the adapter is
        // attached here before the expandable extension below is created.
        orderSummaryViewBinding.priceRow.recyclerView.adapter = fastAdapter
    }

    private val expandableExtension = fastAdapter.getExpandableExtension()

    fun bindPrice(price: Table) {
        orderSummaryViewBinding.table = price
        // Identifiers restart at 1 on every bind. For example, three feed entries get 1, 2 and 3,
        // and the total row gets 4.
        val idGenerator = AtomicLong(1)
        val feedItems = price.feed.map { feedStyle ->
            PriceDetailV3Item().setPriceItem(feedStyle).apply { identifier = idGenerator.getAndIncrement() }
        }
        val totalItem = PriceDetailV2Item()
        totalItem.setPriceItem(price.footer).setFullWidth(true).withIdentifier(idGenerator.getAndIncrement())

        // set replaces any earlier rows before the total is appended, so binding again does not
        // pile up rows.
        itemAdapter.set(feedItems)
        itemAdapter.add(totalItem)
    }

    fun setExpanded(value: Boolean) {
        // true expands through the extension and false collapses.
        if (value) expandableExtension.expand(true) else expandableExtension.collapse()
    }
}
