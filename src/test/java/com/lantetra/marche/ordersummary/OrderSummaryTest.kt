package com.lantetra.marche.ordersummary

import android.view.View
import com.lantetra.R
import com.lantetra.marche.address.manageaddress.ManageAddressFragment
import com.lantetra.marche.authentication.AuthManager
import com.lantetra.marche.bag.BagFragment
import com.lantetra.marche.checkoutstatus.CheckoutStatusFragment
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.main.MainActivity
import com.lantetra.marche.myorders.MyOrdersFragment
import com.lantetra.marche.orderdetails.OrderDetailsFragment
import com.lantetra.marche.stub.BagArea
import com.lantetra.marche.testing.StandInBackendRule
import com.lantetra.marche.testing.deliverHere
import com.lantetra.marche.testing.leavesTheErrorPage
import com.lantetra.marche.testing.page
import com.lantetra.marche.testing.scrollTo
import com.lantetra.marche.testing.shows
import com.lantetra.marche.testing.signInWithAddress
import com.lantetra.marche.testing.startApp
import com.lantetra.marche.testing.texts
import com.lantetra.marche.testing.touch
import com.lantetra.marche.testing.touchOnScreen
import com.lantetra.marche.testing.withText
import com.lantetra.marche.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Checkout from the bag: the bag's CTA opens the addresses, where the address chosen for delivery leads to the order
 * summary with that address, the payment and the bag's totals; placing the order hands the bag to the payments.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1500dp")
class OrderSummaryTest {
    @get:Rule
    val stub = StandInBackendRule()

    private val bag: BagArea get() = stub.backend.bag

    private fun checkout(): MainActivity {
        bag.add("p1", "Linen shirt", "M", price = 899, mrp = 1299)
        stub.backend.signInWithAddress()
        val activity = startApp("https://www.store.example/bp")
        waitUntil("the bag") { activity.page() is BagFragment && activity.window.decorView.texts().contains("PROCEED TO CHECKOUT") }
        activity.window.decorView.withText("PROCEED TO CHECKOUT").touch()
        activity.deliverHere()
        return activity
    }

    @Test
    fun theBagsCtaOpensTheOrderSummary() {
        val activity = checkout()

        val texts = activity.window.decorView.texts()
        assertEquals(true, texts.containsAll(listOf("Asha Rao", "12 MG Road, Ashok Nagar, Bengaluru 560001", "Cash on delivery", "₹998", "PLACE ORDER")))
        // the address holds no empty check box or button, and a price row reads its label with its amount beside it
        val page = activity.page()!!.requireView()
        assertEquals(listOf(false, false), listOf(R.id.check_box, R.id.delete_button).map { page.findViewById<View>(it).isShown })
        // nor do the price details hold an empty offer row
        assertEquals(false, page.findViewById<View>(R.id.price_row).findViewById<View>(R.id.root_layout).isShown)
        val (label, amount) = listOf("Bag total", "₹1,299").map { IntArray(2).apply { page.withText(it).getLocationOnScreen(this) } }
        assertEquals(label[1], amount[1])
        assertTrue(amount[0] > label[0])
    }

    @Test
    fun placingTheOrderPaysForTheBagAndMyOrdersShowsItAsPlaced() {
        val activity = checkout()

        activity.window.decorView.withText("PLACE ORDER").touch()

        waitUntil("the order") { stub.backend.payment.orders.isNotEmpty() }
        val order = stub.backend.payment.orders.values.single()
        assertEquals("COD", order.mode)
        assertEquals(998, order.amount)
        waitUntil("the checkout status page") { activity.page() is CheckoutStatusFragment && activity.shows("Your order ${order.id} is confirmed") }

        // My orders names it by the same number, placed today, with the amount charged: the shirt and its delivery
        activity.scrollTo("View my orders").touchOnScreen()
        waitUntil("the order in My orders") { activity.page() is MyOrdersFragment && activity.shows(order.id) }
        val today = LocalDate.now().format(DateTimeFormatter.ofPattern("d MMM yyyy", Locale.ENGLISH))
        assertTrue(activity.shows("₹998") && activity.shows("Placed on $today"))
        // its details: the total charged, paid cash on delivery, going to the address chosen at checkout
        activity.window.decorView.withText("VIEW DETAILS").touchOnScreen()
        waitUntil("the order details") { activity.page() is OrderDetailsFragment && activity.shows("Linen shirt") }
        for (text in listOf("Delivery", "Order total", "Cash on delivery", "Shipping to Asha Rao, 12 MG Road, Ashok Nagar, Bengaluru 560001")) activity.scrollTo(text)
        assertTrue(activity.shows("₹998"))
    }

    @Test
    fun withTheStoreOutOfReachTheSummaryStopsLoadingAndBackLeavesIt() {
        val activity = startApp()
        ApiClient.saveBaseUrl("http://127.0.0.1:1/")
        activity.router.route("/osp")

        activity.leavesTheErrorPage(OrderSummaryFragment::class.java)
    }

    @Test
    fun withoutAnAddressCheckoutAsksForOne() {
        // another user chose his address and signed out; this one has chosen none
        checkout()
        AuthManager.signOut()
        stub.backend.signInWithAddress("+919811122233")
        val activity = startApp("https://www.store.example/bp")
        waitUntil("the bag") { activity.page() is BagFragment && activity.window.decorView.texts().contains("PROCEED TO CHECKOUT") }

        activity.window.decorView.withText("PROCEED TO CHECKOUT").touch()

        waitUntil("the address list") { activity.page() is ManageAddressFragment && activity.shows("DELIVER HERE") }
    }
}
