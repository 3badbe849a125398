/*
 * Shows the order details footer as one FastAdapter list row. The item carries a nullable footer
 * and a Router, and its view holder passes both to the data-bound layout, then fills the price
 * table when the footer has costing.
 */
package com.lantetra.marche.orderdetails.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.OrderDetailsFooterItemBinding
import com.lantetra.marche.orderdetails.model.OrderDetailsFooter
import com.lantetra.marche.orderdetails.view.OrderPriceSection
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class OrderDetailsFooterItem(val footer: OrderDetailsFooter?, val stateUpdater: Router) : AbstractItem<OrderDetailsFooterItem.FooterViewHolder>() {
    override val type: Int get() = R.id.cl_order_details_footer

    override val layoutRes: Int get() = R.layout.order_details_footer_item

    override fun getViewHolder(v: View): FooterViewHolder = FooterViewHolder(v)

    class FooterViewHolder(view: View) : FastAdapter.ViewHolder<OrderDetailsFooterItem>(view) {
        private val binding = OrderDetailsFooterItemBinding.bind(view)
        private val footerView = OrderPriceSection(binding)

        // Each bind starts the price table collapsed, so a recycled holder never keeps the
        // expanded state of an earlier row; with no costing, the table is left as it was.
        override fun bindView(item: OrderDetailsFooterItem, payloads: List<Any>) {
            binding.orderDetails = item.footer
            binding.router = item.stateUpdater

            item.footer?.costing?.let {
                footerView.bindPriceTable(it)
                footerView.setExpanded(false)
            }
        }

        override fun unbindView(item: OrderDetailsFooterItem) {
            binding.orderDetails = null
        }
    }
}
