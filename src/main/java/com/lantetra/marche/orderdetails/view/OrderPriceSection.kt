/*
 * Shows an order's price table inside the footer binding's nested RecyclerView. Each feed line
 * becomes a PriceDetailV3Item, and the table footer becomes a full-width PriceDetailV2Item
 * appended last. The expandable extension on the same FastAdapter lets callers expand or collapse
 * the section's items.
 */
package com.lantetra.marche.orderdetails.view

import com.lantetra.marche.core.network.models.bag.Table
import com.lantetra.marche.databinding.OrderDetailsFooterItemBinding
import com.lantetra.marche.ordersummary.adapter.PriceDetailV2Item
import com.lantetra.marche.ordersummary.adapter.PriceDetailV3Item
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.expandable.getExpandableExtension
import com.mikepenz.fastadapter.items.AbstractItem
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicLong

class OrderPriceSection(dataBinding: OrderDetailsFooterItemBinding) {

    private val adapter = ItemAdapter<IItem<*>>()
    private val fastAdapter: FastAdapter<IItem<*>> = FastAdapter
        .with(adapter)

    init {
        dataBinding.summaryBinding.recyclerView.setAdapter(fastAdapter)
    }

    private val expandableExtension = fastAdapter.getExpandableExtension()

    fun bindPriceTable(price: Table) {
        // Identifiers count up from 1 on each bind, so three feed lines get 1, 2 and 3, and the
        // summary gets 4.
        val idGenerator = AtomicLong(1)
        val items = ArrayList<AbstractItem<*>>()
        for (priceItem in price.feed) {
            val item = PriceDetailV3Item().setPriceItem(priceItem)
            item.identifier = idGenerator.getAndIncrement()
            items.add(item)
        }

        val summary = PriceDetailV2Item()
        summary.setPriceItem(price.footer).setFullWidth(true).withIdentifier(idGenerator.getAndIncrement())
        // Clearing, setting and then adding rebuilds the whole list on each bind and keeps the
        // summary as the last row.
        adapter.clear()
        adapter.set(items)
        adapter.add(summary)
    }

    fun setExpanded(isExpanded: Boolean) {
        if (isExpanded) expandableExtension.expand() else expandableExtension.collapse()
    }
}
