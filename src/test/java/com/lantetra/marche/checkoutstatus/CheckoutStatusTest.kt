/*
 * Tests the checkout status page for order 2001 in each payment status. order() builds the order
 * with a chosen status and stores it in the backend's payment orders, and open() starts the app on
 * the csp link for that id. Because the test keeps the same order object the backend holds,
 * changing its status later is what a pending page finds when it loads again. The unknown-order
 * test skips order(), so the link finds nothing.
 */
package com.lantetra.marche.checkoutstatus

import android.view.View
import android.widget.TextView
import com.lantetra.R
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.main.MainActivity
import com.lantetra.marche.myorders.MyOrdersFragment
import com.lantetra.marche.stub.PaymentArea
import com.lantetra.marche.testing.leavesTheStoresError
import com.lantetra.marche.testing.StandInBackendRule
import com.lantetra.marche.testing.page
import com.lantetra.marche.testing.signInAs
import com.lantetra.marche.testing.startApp
import com.lantetra.marche.testing.texts
import com.lantetra.marche.testing.views
import com.lantetra.marche.testing.touch
import com.lantetra.marche.testing.waitUntil
import com.lantetra.marche.testing.withText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The checkout status page (csp) after a payment: what the store recorded for the order. */
@RunWith(RobolectricTestRunner::class)
class CheckoutStatusTest {
    @get:Rule
    val stub = StandInBackendRule()

    /**
     * The single "Phone case" at 499 is what the paid test finds as "₹499". Keying the map by
     * it.id lets the link's oid~2001 find the order.
     */
    private fun order(status: PaymentArea.Status) = PaymentArea.Order("2001", "PAYU", "CC", listOf("Phone case" to 499), "txn2001", "t")
        .also { it.status = status; stub.backend.payment.orders[it.id] = it }

    private fun open(): MainActivity {
        val activity = startApp("https://www.store.example/csp?f=oid~2001")
        // Waits for the fragment only; each test waits for its own texts.
        waitUntil("the checkout status page") { activity.page() is CheckoutStatusFragment }
        return activity
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun aPaidOrderIsConfirmedAndReported() {
        signInAs("+919876543210")
        order(PaymentArea.Status.PAID)
        val activity = open()

        waitUntil("the confirmation") { activity.page()!!.requireView().texts().contains("Your order 2001 is confirmed") }
        // the header's picture and the help row's icon, which the store does not send, take no room
        val page = activity.page()!!.requireView()
        // Each text's parent is its row; the picture slot in "Order placed"'s row and the icon in
        // "Need help?"'s row must both measure 0 high.
        assertEquals(listOf(0, 0), listOf("Order placed" to R.id.slot_2, "Need help?" to R.id.icon)
            .map { (text, id) -> (page.withText(text).parent as View).findViewById<View>(id).height })
        // an item's amount reads beside its name
        val (name, amount) = listOf("Phone case", "₹499").map { IntArray(2).apply { page.withText(it).getLocationOnScreen(this) } }
        // Same top edge for name and amount, with the amount further right, means the two read on
        // one line.
        assertEquals(name[1], amount[1])
        assertTrue(amount[0] > name[0])
        // Looks for an analytics event named "order" whose value mentions 2001; a null value
        // counts as empty.
        waitUntil("the order event") { stub.backend.fennemex.events.any { it.name == "order" && it.value.orEmpty().contains("2001") } }
        // no line of the page stands empty, and the order's link under its number leads to the orders
        assertEquals(emptyList<View>(), page.views().filter { it is TextView && it.isShown && it.height > 0 && it.text.isEmpty() })
        page.withText("View my orders").touch()
        waitUntil("the orders") { activity.page() is MyOrdersFragment }
    }

    @Test
    fun aFailedPaymentIsShownAsFailed() {
        // No sign-in here; the failed status is expected to show without one.
        order(PaymentArea.Status.FAILED)
        val activity = open()

        waitUntil("the failure") { activity.page()!!.requireView().texts().contains("Payment failed") }
    }

    @Test
    fun aPendingPaymentRefreshesItselfUntilTheOrderIsPaid() {
        val order = order(PaymentArea.Status.AWAITING_PAYMENT)
        val activity = open()
        waitUntil("the pending status") { activity.page()!!.requireView().texts().contains("Payment pending") }

        // Changes the stored object in place, so the backend answers PAID on the page's next
        // refresh.
        order.status = PaymentArea.Status.PAID

        // The ?. chain lets the wait pass over a moment with no page or view while the page
        // refreshes.
        waitUntil("the confirmation") { activity.page()?.view?.texts()?.contains("Your order 2001 is confirmed") == true }
    }

    @Test
    fun anUnknownOrderSaysSoAndBackLeavesIt() {
        // With no order() call, 2001 is unknown, and the page is expected to show "Order not
        // found" and "No order 2001".
        open().leavesTheStoresError(CheckoutStatusFragment::class.java, "Order not found", "No order 2001")
    }

    @Test
    fun withTheStoreOutOfReachThePageStopsLoadingAndSaysWhy() {
        val activity = startApp()
        ApiClient.saveBaseUrl("http://127.0.0.1:1/")
        activity.router.route("/csp?f=oid~2001")

        waitUntil("the failure") { activity.page() is CheckoutStatusFragment && activity.page()!!.requireView().texts().any { "127.0.0.1:1" in it } }
    }
}
