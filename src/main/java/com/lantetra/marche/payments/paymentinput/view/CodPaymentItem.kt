/*
 * Shows one Payment as a cash-on-delivery list row by giving it to the row's data binding, and
 * clears that binding when the row is unbound so a reused holder does not keep the old Payment.
 */
package com.lantetra.marche.payments.paymentinput.view

import com.mikepenz.fastadapter.FastAdapter
import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.payments.Payment
import com.lantetra.marche.databinding.PaymentCodItemBinding

class CodPaymentItem(private val text: Payment) :
    com.mikepenz.fastadapter.items.AbstractItem<CodPaymentItem.CodPaymentViewHolder>() {
    override val type: Int
        get() = R.id.cl_cod_item

    override val layoutRes: Int
        get() = R.layout.payment_cod_item

    override fun getViewHolder(v: View): CodPaymentViewHolder {
     return CodPaymentViewHolder(v)
    }

    class CodPaymentViewHolder(view: View) : FastAdapter.ViewHolder<CodPaymentItem>(view) {

            private var binding: PaymentCodItemBinding  = PaymentCodItemBinding.bind(view)
        override fun bindView(item: CodPaymentItem, payloads: List<Any>) {
            binding.payment = item.text
        }

        override fun unbindView(item: CodPaymentItem) {
            binding.payment = null
        }

    }

}
