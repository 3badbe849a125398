/*
 * Checks the signed-in user's orders list: which orders it lists, how a row is laid out, the
 * status tabs that filter it, loading a further page on scroll, and what it shows when the store
 * cannot be reached. Each test signs in with the same phone, places orders in the rule's backend,
 * and opens the list by its olp link or route. Because loading is asynchronous, each test then
 * waits on the list's texts or adapter counts.
 */
package com.lantetra.marche.myorders

import androidx.recyclerview.widget.RecyclerView
import com.lantetra.R
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.orderdetails.OrderDetailsFragment
import com.lantetra.marche.testing.StandInBackendRule
import com.lantetra.marche.testing.page
import com.lantetra.marche.testing.startApp
import com.lantetra.marche.testing.texts
import com.lantetra.marche.testing.waitUntil
import com.lantetra.marche.testing.withText
import com.lantetra.marche.testing.signInAs
import com.lantetra.marche.testing.scrollTo
import com.lantetra.marche.testing.touch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The signed-in user's orders list (olp): their orders, the status tabs, paging, and a tap into an order. */
@RunWith(RobolectricTestRunner::class)
class MyOrdersTest {
    @get:Rule
    val stub = StandInBackendRule()

    /**
     * The signed-in user's phone; orders placed under any other number must not appear in this
     * user's list.
     */
    private val phone = "+919876543210"

    @Test
    fun theListShowsTheUsersOrdersAndOpensOne() {
        signInAs(phone)
        val order = stub.backend.orders.place(phone, Triple("p1", "Linen shirt", 1499))
        val other = stub.backend.orders.place("+910000000000", Triple("p2", "Mug", 299))

        val activity = startApp("https://www.store.example/olp")

        waitUntil("the order") { activity.window.decorView.texts().contains(order.id) }
        assertFalse(activity.window.decorView.texts().contains(other.id))
        // the row reads the id beside its label, the price beside the status, then VIEW DETAILS
        val top = { text: String -> IntArray(2).apply { activity.window.decorView.withText(text).getLocationOnScreen(this) }[1] }
        // Equal tops mean that label and value sit on one line: the id lines up with Order ID, and
        // the price, 1499 shown as ₹1,499 with a grouping comma, lines up with Placed.
        assertEquals(listOf(top("Order ID"), top("Placed")), listOf(top(order.id), top("₹1,499")))
        assertTrue(top("Placed") < top("VIEW DETAILS"))
        activity.window.decorView.withText("VIEW DETAILS").touch()
        waitUntil("the order details") { activity.page() is OrderDetailsFragment && activity.window.decorView.texts().contains("Linen shirt") }
    }

    @Test
    fun theCancelledTabShowsOnlyCancelledOrders() {
        signInAs(phone)
        stub.backend.orders.place(phone, Triple("p1", "Linen shirt", 1499))
        // a delivered order whose only item is being returned is not a cancelled one
        val returned = stub.backend.orders.place(phone, Triple("p2", "Mug", 299)).apply { stage = 3 }
        // The returned order's items go through cancel, yet its row must still read Delivered and
        // the Cancelled tab must not list it.
        stub.backend.orders.cancel(returned, returned.items, "Item is damaged", "Store credit")
        val cancelled = stub.backend.orders.place(phone, Triple("p3", "Desk lamp", 899))
        // Only this order has its items set to Cancelled directly, so it is the one order the tab
        // should keep.
        cancelled.items.forEach { it.status = "Cancelled" }
        val activity = startApp("https://www.store.example/olp")
        val list = activity.page()!!.requireView().findViewById<RecyclerView>(R.id.rv_my_orders)!!
        // Four adapter rows are expected: the tabs row plus the three orders.
        waitUntil("the tabs and the three orders") { list.adapter?.itemCount == 4 }
        // The row that holds the returned order's id must read Delivered, even though its items
        // went through cancel.
        assertTrue(list.findContainingItemView(list.scrollTo(returned.id))!!.texts().contains("Delivered"))

        // Scrolls back to the top so the tabs, which sit in the list's first row, are laid out
        // before they are searched.
        list.scrollToPosition(0)
        waitUntil("the cancelled tab") { activity.page()!!.requireView().findViewById<RecyclerView>(R.id.orders_list)?.texts()?.contains("Cancelled") == true }
        val tabs = activity.page()!!.requireView().findViewById<RecyclerView>(R.id.orders_list)
        tabs.withText("Cancelled").touch()

        // Two rows are expected now, the tabs and the cancelled order, and that order shows its id
        // and its ₹899 total.
        waitUntil("only the cancelled order, with its total") {
            list.adapter?.itemCount == 2 && activity.window.decorView.texts().containsAll(listOf(cancelled.id, "₹899"))
        }
        assertFalse(activity.window.decorView.texts().contains(returned.id))
    }

    @Test
    fun scrollingToTheEndLoadsTheNextPage() {
        signInAs(phone)
        val oldest = stub.backend.orders.place(phone, Triple("p0", "First mug", 199))
        // With the oldest order, seven orders are placed, and the test expects scrolling to the
        // oldest one to need the request with page=1.
        repeat(6) { stub.backend.orders.place(phone, Triple("p$it", "Mug $it", 299)) }
        val activity = startApp("https://www.store.example/olp")

        activity.scrollTo(oldest.id)

        assertTrue(stub.backend.requestLog.any { it.startsWith("GET /olp/content") && it.contains("page=1") })
    }

    @Test
    fun withTheStoreOutOfReachTheOrdersStopLoadingAndSayWhy() {
        signInAs(phone)
        val activity = startApp()
        // The base URL is changed after the app has started but before the route, so the orders
        // request goes to port 1 on the local host, which the test expects to fail.
        ApiClient.saveBaseUrl("http://127.0.0.1:1/")
        activity.router.route("/olp")

        // The failure must be shown inside the orders page itself, with a message that names the
        // address the app tried.
        waitUntil("the failure") { activity.page() is MyOrdersFragment && activity.page()!!.requireView().texts().any { "127.0.0.1:1" in it } }
    }
}
