/*
 * Renders the payment section as a row whose layout holds its own nested list of description
 * lines. Each view holder owns a private ItemAdapter and FastAdapter, which are attached to the
 * nested list once in init. Every bind rebuilds the description items and lets FastAdapterDiffUtil
 * bring the nested list in line with them.
 */
package com.lantetra.marche.ordersummary.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.Padding
import com.lantetra.marche.core.network.models.ordersummary.PaymentSection
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.OrderSummaryPaymentItemBinding
import com.lantetra.marche.shared.views.pagetitle.PageTitleItem
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem

class PaymentSectionItem(
        private val stateUpdater: Router,
        private val paymentSection: PaymentSection
) : AbstractItem<PaymentSectionItem.PaymentSectionViewHolder>() {
    /** Defines the type of this Item. NOTE: This should be unique, otherwise your items might behave wrong! */
    override val type: Int
        get() = R.id.cl_osp_payment

    override val layoutRes: Int
        get() = R.layout.order_summary_payment_item

    override fun getViewHolder(v: View): PaymentSectionViewHolder {
        return PaymentSectionViewHolder(v)
    }

    class PaymentSectionViewHolder(view: View) : FastAdapter.ViewHolder<PaymentSectionItem>(view) {
        private val itemAdapter = ItemAdapter<PageTitleItem>()
        private val fastAdapter = FastAdapter.with(itemAdapter)
        private val binding = OrderSummaryPaymentItemBinding.bind(view)

        init {
            // This runs once per holder, so a recycled holder keeps the same nested adapter and
            // only its contents change.
            binding.methodList.adapter = fastAdapter
        }

        override fun bindView(item: PaymentSectionItem, payloads: List<Any>) {
            binding.section = item.paymentSection
            binding.router = item.stateUpdater
            val pageTitleItems = item.paymentSection.description?.map {
                PageTitleItem(it, 13f, Padding(8).toPixels(itemView.context))
                        .apply {
                            // Hashing the description entry gives each line a stable identifier,
                            // so the diff keeps lines whose content is unchanged; two equal
                            // entries get the same identifier.
                            identifier = it.hashCode().toLong() }
            }?: emptyList()
            FastAdapterDiffUtil.set(itemAdapter, pageTitleItems)
        }

        override fun unbindView(item: PaymentSectionItem) {
            binding.section = null
        }
    }
}
