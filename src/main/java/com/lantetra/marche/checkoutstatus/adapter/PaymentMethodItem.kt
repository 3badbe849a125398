/*
 * Shows the payment method, a LabeledValue, as a list row through the payment_method layout. It
 * takes no router, so the row only displays. The holder sets the value on bind and leaves it in
 * place on unbind, relying on the next bind to overwrite it.
 */
package com.lantetra.marche.checkoutstatus.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.common.LabeledValue
import com.lantetra.marche.databinding.PaymentMethodBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.items.AbstractItem

class PaymentMethodItem(val payment:LabeledValue) :
    AbstractItem<PaymentMethodItem.PaymentMethodViewHolder>() {

    /**
     * The hash of the class's simple name, which is the same for all payment rows and keeps them
     * in their own holder pool.
     */
    override val type: Int
        get() = PaymentMethodItem::class.simpleName.hashCode()

    override val layoutRes: Int
        get() = R.layout.payment_method

    override fun getViewHolder(v: View): PaymentMethodViewHolder {
        return PaymentMethodViewHolder(v)
    }

    class PaymentMethodViewHolder(view: View): FastAdapter.ViewHolder<IItem<*>>(view){

        private var binding = PaymentMethodBinding.bind(itemView)

        override fun bindView(item: IItem<*>, payloads: List<Any>) {
            bindItem(item as PaymentMethodItem, payloads)
        }

        override fun unbindView(item: IItem<*>) {
            unbindItem(item as PaymentMethodItem)
        }

        fun bindItem(item: PaymentMethodItem, payloads: List<Any>) {
            binding.labeledValue = item.payment
        }

        fun unbindItem(item: PaymentMethodItem) {

        }

    }

}
