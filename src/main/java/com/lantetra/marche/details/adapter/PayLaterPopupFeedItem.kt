/*
 * Renders one Step of a pay-later popup's feed by handing it to the layout's data binding. It is
 * created by the popup item for each feed entry.
 */
package com.lantetra.marche.details.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.details.Step
import com.lantetra.marche.databinding.PaylaterPopupItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class PayLaterPopupFeedItem(val data: Step) : AbstractItem<PayLaterPopupFeedItem.PayLaterPopupFeedViewHolder>() {

    /**
     * The type comes from the class's simple name, so it is the same for every instance and any
     * holder of this class can be reused for any step.
     */
    override val type: Int
        get() = PayLaterPopupFeedItem::class.simpleName.hashCode()

    override val layoutRes: Int
        get() = R.layout.paylater_popup_feed_item

    class PayLaterPopupFeedViewHolder(view: View) : FastAdapter.ViewHolder<PayLaterPopupFeedItem>(view) {

        private val rootView = view

        private val binding = PaylaterPopupItemBinding.bind(view)

        override fun bindView(item: PayLaterPopupFeedItem, payloads: List<Any>) {
            binding.step = item.data
        }

        /**
         * Nothing is reset on unbind; the old step remains bound until the next bindView
         * overwrites it.
         */
        override fun unbindView(item: PayLaterPopupFeedItem) {

        }


    }

    override fun getViewHolder(view: View): PayLaterPopupFeedViewHolder {
        return PayLaterPopupFeedViewHolder(view)
    }
}
