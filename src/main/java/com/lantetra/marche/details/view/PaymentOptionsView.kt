/*
 * Lists payment options in the second section of the binding's images recycler as
 * PaymentOptionItem rows, each receiving the shared Router.
 */
package com.lantetra.marche.details.view

import com.lantetra.marche.core.network.models.details.PaymentOption
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.PdpViewItemBinding
import com.lantetra.marche.details.adapter.PaymentOptionItem
import com.lantetra.marche.shared.views.MultiSectionAdapters

class PaymentOptionsView(binding: PdpViewItemBinding, private val stateUpdater: Router) {
    private val adapters = MultiSectionAdapters()

    init {
        binding.imagesRecycler.adapter = adapters.fastAdapter
    }

    fun setPaymentOptions(paymentOptions: List<PaymentOption>?) {
        // A null or empty list clears the rows an earlier call set and returns early.
        if (paymentOptions.isNullOrEmpty()) {
            adapters.setSecondItems(emptyList<PaymentOptionItem>())
            return
        }
        // Identifiers are positions, so a replacing list reuses 0, 1, 2 for its rows regardless of
        // which options they hold.
        adapters.setSecondItems(
            paymentOptions.mapIndexed { index, paymentOption ->
                PaymentOptionItem(paymentOption, stateUpdater).apply { identifier = index.toLong() }
            }
        )
    }
}
