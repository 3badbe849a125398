/*
 * Opens the payment selection page with one item in the bag and checks its options list. A bank
 * picked there reaches the order summary's request as action=nb with its code, View more grows the
 * list, and an unreachable store ends in an error naming it. option() finds a row by scrolling the
 * RecyclerView position by position, because rows off screen are not bound.
 */
package com.lantetra.marche.payments

import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.main.MainActivity
import com.lantetra.marche.ordersummary.OrderSummaryFragment
import com.lantetra.marche.testing.StandInBackendRule
import com.lantetra.marche.testing.page
import com.lantetra.marche.testing.startApp
import com.lantetra.marche.testing.texts
import com.lantetra.marche.testing.waitUntil
import com.lantetra.marche.testing.withText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lantetra.R
import org.robolectric.Shadows.shadowOf
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Choosing a payment method on the payment selection page (psp), opened from the order summary. */
@RunWith(RobolectricTestRunner::class)
class PaymentSelectionTest {
    @get:Rule
    val stub = StandInBackendRule()

    private lateinit var activity: MainActivity

    @Before
    fun openThePaymentOptions() {
        stub.backend.bag.add("case-1", "Phone case", price = 499, mrp = 599)
        activity = startApp("https://www.store.example/psp")
        waitUntil("the payment options") { activity.page()?.view?.texts()?.contains("Credit / Debit card") == true }
    }

    private fun list() = activity.page()!!.requireView().findViewById<RecyclerView>(R.id.rv_payment_selection)

    /** Scrolls the list of options down to the row showing [text] */
    private fun option(text: String): View {
        val list = list()
        // Each position is scrolled to and the main looper idled so the row gets laid out. Until
        // the row appears, withText or the !! throws, and runCatching swallows it; once the row is
        // found, the return inside the lambda leaves option(). Past the last position,
        // NoSuchElementException is thrown.
        for (position in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idle()
            runCatching { return list.findContainingItemView(list.withText(text))!! }
        }
        throw NoSuchElementException(text)
    }

    @Test
    fun aBankChosenIsCarriedToTheOrderSummary() {
        option("HDFC Bank").performClick()

        waitUntil("the order summary with the bank") {
            activity.page() is OrderSummaryFragment && activity.page()!!.view?.texts()?.contains("HDFC Bank") == true
        }
        val request = stub.backend.requestLog.last { it.startsWith("GET /osp/v2") }
        assertTrue(request, request.contains("action=nb") && request.contains("code=HDFC"))
    }

    @Test
    fun viewMoreListsTheOptionsPastTheSixth() {
        // Before View more, the adapter holds 8 rows, and Cash on delivery is not among them.
        assertEquals("title, six options, view more", 8, list().adapter!!.itemCount)
        assertThrows(NoSuchElementException::class.java) { option("Cash on delivery") }

        option("View more").performClick()

        // After View more, the count is the title plus nine options, with the View more row gone.
        waitUntil("every option") { list().adapter!!.itemCount == 1 + 9 }
        option("Cash on delivery")
    }

    @Test
    fun withTheStoreOutOfReachThePageStopsLoadingAndSaysWhy() {
        // Kept so the wait demands a fragment built after the base URL changed, not the one
        // already showing.
        val options = activity.page()
        ApiClient.saveBaseUrl("http://127.0.0.1:1/")
        activity.router.route("/psp")

        waitUntil("the failure") {
            activity.page() is PaymentSelectionFragment && activity.page() !== options && activity.page()!!.view?.texts()?.any { "127.0.0.1:1" in it } == true
        }
    }
}
