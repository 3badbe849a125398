/*
 * A FastAdapter row for one payment option. The view holder binds the payment, the optional router
 * and the first description entry into the layout's variables, and unbinding resets only the
 * payment.
 */
package com.lantetra.marche.payments.view

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.payments.Payment
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.PaymentSelectionPageItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class PaymentItem (
    val stateUpdater: Router?,
    val payment: Payment
):AbstractItem<PaymentItem.PaymentViewHolder>() {

    /**
     * View type comes from a resource id, separating these rows from other item kinds.
     */
    override val type: Int
        get() = R.id.cl_payment_selection


    class PaymentViewHolder(view: View) : FastAdapter.ViewHolder<PaymentItem>(view) {
        private val binding = PaymentSelectionPageItemBinding.bind(view)

        override fun bindView(
            item: PaymentItem,
            payloads: List<Any>
        ) {
            binding.payment = item.payment
            binding.stateUpdater = item.stateUpdater
            // firstOrNull yields null for an empty list and the safe call yields null for a
            // missing one, so the text variable becomes null instead of throwing.
            binding.text = item.payment.description?.firstOrNull()


        }

        override fun unbindView(item: PaymentItem) {
            binding.payment = null
        }
    }

    override val layoutRes: Int
        get() = R.layout.payment_selection_page_item

    override fun getViewHolder(v: View): PaymentViewHolder = PaymentViewHolder(v)
}
