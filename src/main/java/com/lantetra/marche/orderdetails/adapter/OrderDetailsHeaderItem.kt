/*
 * Shows the order details header as a FastAdapter list row. It binds the nullable header model to
 * the layout and hands the summary view a newly created back-pressed route for its title, plus the
 * item's Router.
 */
package com.lantetra.marche.orderdetails.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.router.BackPressedRoute
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.OrderDetailsHeaderItemBinding
import com.lantetra.marche.orderdetails.model.OrderDetailsHeader
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class OrderDetailsHeaderItem(val header: OrderDetailsHeader?, val stateUpdater: Router) : AbstractItem<OrderDetailsHeaderItem.HeaderViewHolder>()  {
    override val type: Int get() = R.id.cl_order_details_header

    override val layoutRes: Int get() = R.layout.order_details_header_item

    override fun getViewHolder(v: View): HeaderViewHolder = HeaderViewHolder(v)

    class HeaderViewHolder(view: View) : FastAdapter.ViewHolder<OrderDetailsHeaderItem>(view) {
        private val binding = OrderDetailsHeaderItemBinding.bind(view)
        // This runs on every bind, including recycled holders, so the summary view gets a fresh
        // back-pressed route and this item's router each time instead of keeping an earlier row's.
        override fun bindView(item: OrderDetailsHeaderItem, payloads: List<Any>) {
            binding.item = item.header
            binding.summaryView.setTitle(BackPressedRoute.create())
            binding.summaryView.setRouter(item.stateUpdater)
        }

        override fun unbindView(item: OrderDetailsHeaderItem) {
            binding.item = null
        }
    }
}
