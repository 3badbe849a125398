/*
 * Binds a single payment option row. The holder passes the PaymentOption and the router to the
 * data-binding layout on bind, and sets both to null on unbind. This means a recycled row keeps no
 * reference to the previous item.
 */
package com.lantetra.marche.details.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.details.PaymentOption
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.DpLazypayItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class PaymentOptionItem(val paymentOption: PaymentOption, val stateUpdater: Router) : AbstractItem<PaymentOptionItem.PaymentOptionViewHolder>() {

    @Suppress("FunctionName")
    class PaymentOptionViewHolder(val containerView: View) : FastAdapter.ViewHolder<PaymentOptionItem>(containerView) {
        private val binding = DpLazypayItemBinding.bind(containerView)

        override fun bindView(item: PaymentOptionItem, payloads: List<Any>) {
            binding.paymentOption = item.paymentOption
            binding.router = item.stateUpdater
        }

        override fun unbindView(item: PaymentOptionItem) {
            binding.paymentOption = null
            binding.router = null
        }
    }

    override val type: Int
        get() = R.id.cl_lazypay

    override val layoutRes: Int
        get() = R.layout.dp_lazypay_item

    override fun getViewHolder(v: View): PaymentOptionViewHolder = PaymentOptionViewHolder(v)
}
