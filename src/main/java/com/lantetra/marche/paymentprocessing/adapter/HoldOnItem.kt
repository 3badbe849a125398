/*
 * Shows a fixed "HOLD ON" title and message as one list item in the payment_processing layout.
 * Creating the view holder asks the router to start a timer; the item passes its Router to the
 * holder for that.
 */
package com.lantetra.marche.paymentprocessing.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.PaymentProcessingBinding
import com.lantetra.marche.main.model.ActionExtraKey
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class HoldOnItem(private val stateUpdater: Router) : AbstractItem<HoldOnItem.HoldOnViewHolder>() {
    /**
     * The view type comes from the identifier, so items with different identifiers never share
     * view holders.
     */
    override val type: Int
        get() = identifier.toInt()

    override fun getViewHolder(v: View): HoldOnViewHolder {
        return HoldOnViewHolder(v, stateUpdater)
    }

    override val layoutRes: Int
        get() = R.layout.payment_processing

    class HoldOnViewHolder(view: View, stateUpdater: Router) : FastAdapter.ViewHolder<HoldOnItem>(view) {
        private val binding = PaymentProcessingBinding.bind(view)

        init {
            // This runs once per holder construction, not on each bind, so a holder that is
            // rebound does not send the timer route again.
            stateUpdater.route("/fn/internal?" + ActionExtraKey.ACTION.value + "=startTimer&time=480&interval=3")
        }

        override fun bindView(item: HoldOnItem, payloads: List<Any>) {
            binding.message = "HOLD ON"
            binding.title = "we are processing your payment"
        }

        override fun unbindView(item: HoldOnItem) {
            binding.message = null
            binding.title = null
        }
    }
}
