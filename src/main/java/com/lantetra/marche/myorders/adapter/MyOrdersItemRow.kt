/*
 * Shows one order in the orders list by handing its data item and router to a data-bound layout.
 * The holder is built from the view alone and takes both values from the row at each bind.
 */
package com.lantetra.marche.myorders.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.myorders.MyOrdersItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.MyOrdersItemViewBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class MyOrdersItemRow(private val itemData: MyOrdersItem, private val stateUpdater: Router) :
    AbstractItem<MyOrdersItemRow.MyOrdersItemViewHolder>() {
    override val type: Int
        get() = R.id.cl_my_orders_item

    override val layoutRes: Int
        get() = R.layout.my_orders_item_view

    override fun getViewHolder(v: View): MyOrdersItemViewHolder = MyOrdersItemViewHolder(v)

    class MyOrdersItemViewHolder(view: View) : FastAdapter.ViewHolder<MyOrdersItemRow>(view) {
        private val binding = MyOrdersItemViewBinding.bind(view)

        override fun bindView(item: MyOrdersItemRow, payloads: List<Any>) {
            binding.item = item.itemData
            binding.stateUpdater = item.stateUpdater
        }

        // Only the item is cleared on unbind; the router stays on the binding until the next bind
        // overwrites it.
        override fun unbindView(item: MyOrdersItemRow) {
            binding.item = null
        }
    }
}
