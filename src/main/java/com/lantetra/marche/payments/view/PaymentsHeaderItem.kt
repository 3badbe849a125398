/*
 * A FastAdapter header row for the payments selection page. Binding hands the whole selection
 * content to the layout, gives the app bar the router and sets a back-pressed route as its title.
 * Unbinding does nothing, so bound values stay until the next bind.
 */
package com.lantetra.marche.payments.view

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.payments.PaymentsSelectionContent
import com.lantetra.marche.core.router.BackPressedRoute
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.PspHeaderBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class PaymentsHeaderItem(
    val payment: PaymentsSelectionContent,
    val stateUpdater: Router?
) : AbstractItem<PaymentsHeaderItem.PaymentsHeaderViewHolder>() {

    /**
     * Derives the view type from the hash of the class's simple name, falling back to 0 if Kotlin
     * reports no simple name.
     */
    override val type: Int
        get() = PaymentsHeaderItem::class.simpleName?.hashCode() ?: 0


    class PaymentsHeaderViewHolder(view: View) : FastAdapter.ViewHolder<PaymentsHeaderItem>(view) {
        private val binding = PspHeaderBinding.bind(view)

        override fun bindView(
            item: PaymentsHeaderItem,
            payloads: List<Any>
        ) {
            binding.content = item.payment
            binding.mAppBar.router = item.stateUpdater
            binding.mAppBar.setTitle(BackPressedRoute.create())
        }

        override fun unbindView(item: PaymentsHeaderItem) {

        }
    }

    override val layoutRes: Int
        get() =  R.layout.psp_header

    override fun getViewHolder(v: View): PaymentsHeaderViewHolder = PaymentsHeaderViewHolder(v)
}
