/*
 * Shows one countdown row for a PaymentProcessingModel: a progress bar and an elapsed-time label
 * bound from availableTime. Building the view holder also asks the router to start a timer whose
 * length and interval come from the response. Each later bind only redraws the row from the item's
 * model. The renderer creates a new item on every render call.
 */
package com.lantetra.marche.paymentprocessing.adapter

import android.text.format.DateUtils
import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.PayProcessingViewBinding
import com.lantetra.marche.main.model.ActionExtraKey
import com.lantetra.marche.paymentprocessing.model.PaymentProcessingModel
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class PaymentProcessingItem(
    val data: PaymentProcessingModel,
    private val stateUpdater: Router
) : AbstractItem<PaymentProcessingItem.PaymentProcessingViewHolder>() {
    override val type: Int
        get() = identifier.toInt()

    override fun getViewHolder(v: View): PaymentProcessingViewHolder {
        return PaymentProcessingViewHolder(v, data, stateUpdater)
    }

    override val layoutRes: Int
        get() = R.layout.cred_pay_processing_view

    class PaymentProcessingViewHolder(view: View, data:PaymentProcessingModel, stateUpdater: Router) :
        FastAdapter.ViewHolder<PaymentProcessingItem>(view) {
        private var timerStarted = false;
        private val binding = PayProcessingViewBinding.bind(view)
        init {
            // The maximum is fixed from the model given at construction, while progress comes from
            // whichever item is bound. The bar is full only while availableTime still equals this
            // starting value.
            binding.progressBar.max = data.availableTime
            if(!timerStarted) {
                stateUpdater.route(
                    "/fn/internal?" + ActionExtraKey.ACTION.value +
                            "=startTimer&time=" + (data.data?.timer ?: 600) +
                            "&interval=" + (data.data?.counterSecond ?: 10)
                )
                timerStarted = true
            }
        }
        override fun bindView(item: PaymentProcessingItem, payloads: List<Any>) {
            binding.state = item.data
            binding.progressBar.progress = item.data.availableTime
            // formatElapsedTime turns seconds into clock text, for example 125 becomes "02:05" and
            // 3725 becomes "1:02:05".
            binding.statusMessage = DateUtils.formatElapsedTime(item.data.availableTime.toLong())
        }

        override fun unbindView(item: PaymentProcessingItem) {
            binding.state = null
        }
    }
}
