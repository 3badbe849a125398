/*
 * Shows LabeledValue entries as OrderItem rows in the RecyclerView it is given, replacing the
 * whole list on each update.
 */
package com.lantetra.marche.checkoutstatus.view

import androidx.recyclerview.widget.RecyclerView
import com.lantetra.marche.checkoutstatus.adapter.OrderItem
import com.lantetra.marche.core.network.models.common.LabeledValue
import com.lantetra.marche.core.router.Router
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

internal class CheckOutFeedAdapter(rv: RecyclerView) {
    private val adapter : ItemAdapter<OrderItem>
    private val fastAdapter : FastAdapter<OrderItem>

    init{
        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)
        // The RecyclerView shows this adapter as soon as the object is built.
        rv.setAdapter(fastAdapter)
    }

    fun updateFeed(stateUpdater : Router, feed : List<LabeledValue>) {
        adapter.clear()
        // Each entry becomes one OrderItem, and all rows share the same Router.
        adapter.set(feed.map { OrderItem(it , stateUpdater) })
    }
}
