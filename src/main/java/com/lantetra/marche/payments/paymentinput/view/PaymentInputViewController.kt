/*
 * Observes the payment details page model and rebuilds a FastAdapter list from it. The page title
 * is shown as a header, and the content depends on paymentType: cash-on-delivery rows, a UPI
 * input, a card input, or a route for net banking. When the model carries an error with its status
 * flag set, renderError runs after renderPayments, hides the card view and replaces the content
 * with an error page item.
 */
package com.lantetra.marche.payments.paymentinput.view

import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.PaymentDetailsInputFragmentBinding
import com.lantetra.marche.payments.paymentinput.model.PaymentDetailsPageModel
import com.lantetra.marche.payments.view.PageTitleItem
import com.lantetra.marche.payments.view.PaymentAdapterGroup
import com.lantetra.marche.shared.ui.ErrorModel
import com.lantetra.marche.shared.views.error.ErrorPageItem

class PaymentInputViewController(
    private val binding: PaymentDetailsInputFragmentBinding,
    private val stateUpdater: Router
) :
    Observer<PaymentDetailsPageModel?> {

    /**
     * The single adapter group whose fastAdapter is attached to the RecyclerView in init; every
     * render changes its header and content lists.
     */
    private val adapter: PaymentAdapterGroup = PaymentAdapterGroup()

    init {
        binding.router = stateUpdater
        binding.recyclerView.adapter = adapter.fastAdapter

    }

    fun renderPayments(data: PaymentDetailsPageModel) {
        binding.paymentModel = data.footer
        // Fixed identifiers keep items stable across re-renders, so FastAdapter treats a new title
        // as the same row.
        val title = PageTitleItem(data.pageTitle, stateUpdater).apply {
            identifier = 11223311L
        }
        adapter.setHeaderItems(listOf(title))
        when (data.paymentType) {
            "cod" -> {
                // Each COD row's identifier comes from its Payment's hashCode, so Payments with
                // equal hash codes get the same identifier. A null codText clears the content
                // list.
                val codItems = data.codText?.map {
                    CodPaymentItem(it).apply { identifier = it.hashCode().toLong() }
                }
                adapter.setContentItems(codItems ?: emptyList())
            }

            "upi" -> {
                val upiInput = UpiInputItem(data.paymentInputField).apply {
                    identifier = 11223322L
                }
                adapter.setContentItems(listOf(upiInput))
            }

            "card" -> {
                val cardItem  = CardInputItem(data.paymentInputField, data.subtitle, stateUpdater).apply {
                    identifier = 11223322L
                }
                adapter.setContentItems(listOf(cardItem))
            }

            "netBanking" -> {
                // Net banking leaves the content list as it was and hands control to the Router;
                // the card view is still made visible below.
                stateUpdater.route("/fn/netBanking")
            }

            else -> {
                Log.e("PDIP", data.paymentType ?: "")
            }
        }
        // Runs for every paymentType, including unknown types that are only logged.
        binding.cardView.visibility = View.VISIBLE
        adapter.fastAdapter.notifyAdapterDataSetChanged()
    }

    /**
     * A null error, or one whose isStatus is not true, changes nothing.
     */
    fun renderError(error: ErrorModel?) {
        if (error?.isStatus == true) {
            binding.cardView.visibility = View.GONE
            val errorItem = ErrorPageItem(error, stateUpdater).apply {
                identifier = 122222L
            }
            adapter.setContentItems(listOf(errorItem))
        }

    }

    /**
     * A null model only passes a null error to renderError, which does nothing, so the list keeps
     * its previous state.
     */
    fun renderState(paymentDetails: PaymentDetailsPageModel?) {
        paymentDetails?.let {
            renderPayments(it)
        }
        renderError(paymentDetails?.error)
    }

    /**
     * Called by LiveData with each new value, passing it straight to renderState.
     */
    override fun onChanged(value: PaymentDetailsPageModel?) {
        renderState(value)
    }
}
