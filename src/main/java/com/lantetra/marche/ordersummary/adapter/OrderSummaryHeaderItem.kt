package com.lantetra.marche.ordersummary.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.core.router.RouterHolderInstance
import com.lantetra.marche.databinding.OspHeaderItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class OrderSummaryHeaderItem(val title: String?, val stateUpdater: Router) : AbstractItem<OrderSummaryHeaderItem.OrderSummaryHeaderViewHolder>() {
    /** Defines the type of this Item. NOTE: This should be unique, otherwise your items might behave wrong! */
    override val type: Int
        get() = R.id.osp_header

    override val layoutRes: Int
        get() = R.layout.osp_header_item

    override fun getViewHolder(v: View): OrderSummaryHeaderViewHolder {
        return OrderSummaryHeaderViewHolder(v)
    }

    class OrderSummaryHeaderViewHolder(view: View) : FastAdapter.ViewHolder<OrderSummaryHeaderItem>(view) {
        private val binding = OspHeaderItemBinding.bind(view)

        override fun bindView(item: OrderSummaryHeaderItem, payloads: List<Any>) {
            binding.title = item.title
            // The route holder is read at every bind, so the header uses whichever holder is
            // current at that moment, not when the item was built.
            binding.header.router = RouterHolderInstance.current()
            binding.header.router = item.stateUpdater
        }

        override fun unbindView(item: OrderSummaryHeaderItem) {
            // Only the title is cleared; the router stays set on the header.
            binding.title = null
        }
    }
}
