/*
 * Shows one LabeledValue of the order as a list row through csp_order_item. On bind, the holder
 * sets the labeled value on the layout. On unbind it resets the value to null, so a recycled
 * holder shows nothing stale until its next bind.
 */
package com.lantetra.marche.checkoutstatus.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.common.LabeledValue
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.CspOrderItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.items.AbstractItem

class OrderItem(val labeledValue: LabeledValue, private val stateUpdater: Router) :
    AbstractItem<OrderItem.OrderViewHolder>() {

    /**
     * R.id.cl_csp_order only serves as a unique view-type number. FastAdapter matches this holder
     * to OrderItem rows by it, so the cast in bindView holds.
     */
    override val type: Int
        get() = R.id.cl_csp_order

    override val layoutRes: Int
        get() = R.layout.csp_order_item

    override fun getViewHolder(v: View): OrderViewHolder {
        return OrderViewHolder(v)
    }

    class OrderViewHolder(view: View): FastAdapter.ViewHolder<IItem<*>>(view){

        private var binding = CspOrderItemBinding.bind(itemView)


        override fun bindView(item: IItem<*>, payloads: List<Any>) {
            bindItem(item as OrderItem, payloads)
        }

        override fun unbindView(item: IItem<*>) {
            unbindItem(item as OrderItem)
        }


        fun bindItem(item: OrderItem, payloads: List<Any>) {
            binding.labeledValue = item.labeledValue
        }

        fun unbindItem(item: OrderItem) {
            binding.labeledValue = null
        }

    }

}
