package com.lantetra.marche.payments.paymentinput.view

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.payments.Payment
import com.lantetra.marche.databinding.PaymentCodItemBinding

/**
 * One row per Payment entry, shown through the binding's payment variable.
 */
class CodPaymentItem(private val text: Payment) :
    com.mikepenz.fastadapter.items.a<CodPaymentItem.CodPaymentViewHolder>() {
    override fun a(): Int {
        return R.id.cl_cod_item
    }

    override fun d(): Int {
        return R.layout.payment_cod_item
    }

    override fun r(v: View): CodPaymentViewHolder {
     return CodPaymentViewHolder(v)
    }

    class CodPaymentViewHolder(view: View) : com.mikepenz.fastadapter.b.c<CodPaymentItem>(view) {

            private var binding: PaymentCodItemBinding  = PaymentCodItemBinding.bind(view)
        override fun Q(item: CodPaymentItem, payloads: List<Any>) {
            binding.payment = item.text
        }

        override fun T(item: CodPaymentItem) {
            // Clears the payment so a recycled holder keeps no reference to the previous row's
            // entry.
            binding.payment = null
        }

    }

}
