package com.lantetra.marche.checkoutstatus

import com.lantetra.marche.main.MainActivity
import com.lantetra.marche.stub.PaymentArea
import com.lantetra.marche.testing.StandInBackendRule
import com.lantetra.marche.testing.page
import com.lantetra.marche.testing.startApp
import com.lantetra.marche.testing.texts
import com.lantetra.marche.testing.waitUntil
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The checkout status page (csp) after a payment: what the store recorded for the order. */
@RunWith(RobolectricTestRunner::class)
class CheckoutStatusTest {
    @get:Rule
    val stub = StandInBackendRule()

    private fun order(status: PaymentArea.Status) = PaymentArea.Order("2001", "PAYU", "CC", listOf("Phone case" to 499), "txn2001", "t")
        .also { it.status = status; stub.backend.payment.orders[it.id] = it }

    private fun open(): MainActivity {
        val activity = startApp("https://www.store.example/csp?f=oid~2001")
        waitUntil("the checkout status page") { activity.page() is CheckoutStatusFragment }
        return activity
    }

    @Test
    fun aPaidOrderIsConfirmedAndReported() {
        order(PaymentArea.Status.PAID)
        val activity = open()

        waitUntil("the confirmation") { activity.page()!!.requireView().texts().contains("Your order 2001 is confirmed") }
        waitUntil("the order event") { stub.backend.fennemex.events.any { it.name == "order" && it.value.orEmpty().contains("2001") } }
    }

    @Test
    fun aFailedPaymentIsShownAsFailed() {
        order(PaymentArea.Status.FAILED)
        val activity = open()

        waitUntil("the failure") { activity.page()!!.requireView().texts().contains("Payment failed") }
    }

    @Test
    fun aPendingPaymentRefreshesItselfUntilTheOrderIsPaid() {
        val order = order(PaymentArea.Status.AWAITING_PAYMENT)
        val activity = open()
        waitUntil("the pending status") { activity.page()!!.requireView().texts().contains("Payment pending") }

        order.status = PaymentArea.Status.PAID

        waitUntil("the confirmation") { activity.page()?.view?.texts()?.contains("Your order 2001 is confirmed") == true }
    }
}
