package com.lantetra.marche.cancellation

import android.view.View
import android.widget.CheckBox
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.lantetra.R
import com.lantetra.marche.cancellation.cancellationstatus.CancellationStatusFragment
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.main.MainActivity
import com.lantetra.marche.stub.OrdersArea
import com.lantetra.marche.testing.leavesTheErrorPage
import com.lantetra.marche.testing.leavesTheStoresError
import com.lantetra.marche.testing.StandInBackendRule
import com.lantetra.marche.testing.page
import com.lantetra.marche.testing.startApp
import com.lantetra.marche.testing.texts
import com.lantetra.marche.testing.waitUntil
import com.lantetra.marche.testing.withText
import com.lantetra.marche.testing.views
import com.lantetra.marche.testing.signInAs
import com.lantetra.marche.testing.scrollTo
import com.lantetra.marche.testing.touchOnScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Cancelling items of an order (oop) and the request's status page (oosp). */
@RunWith(RobolectricTestRunner::class)
class CancellationTest {
    @get:Rule
    val stub = StandInBackendRule()

    /**
     * The same number signs in and owns every order placed here, so the pages open on that user's
     * orders.
     */
    private val phone = "+919876543210"

    init {
        // a spinner reports its selection after laying out the chosen row, as on a device (Robolectric's
        // shortcut reports it at once, with no row view)
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
    }

    /** The list row showing [text], scrolled into view; the page's list is its parent */
    private fun MainActivity.rowOf(text: String): View {
        scrollTo(text)
        // page()!! fails the test at once when no page is shown.
        val list = page()!!.requireView().findViewById<RecyclerView>(R.id.rv_vertical)
        var view = window.decorView.withText(text)
        // Climbs from the text to the list's direct child, the whole row. A text outside the list
        // climbs to the window's root, where the cast fails.
        while (view.parent !== list) view = view.parent as View
        return view
    }

    /**
     * Takes the first match in views() order and throws NoSuchElementException when the view holds
     * no T.
     */
    private inline fun <reified T : View> View.first(): T = views().filterIsInstance<T>().first()

    private fun open(): Pair<MainActivity, OrdersArea.Order> {
        signInAs(phone)
        // Each Triple is one item; the first, "Linen shirt", is the one chooseFirstItemAndAgree
        // ticks, and the second stays uncancelled.
        val order = stub.backend.orders.place(phone, Triple("p1", "Linen shirt", 1499), Triple("p2", "Desk lamp", 899))
        val activity = startApp("https://www.store.example/oop?orderId=${order.id}")
        // Waits for the item's text too, since the fragment can show before its rows are bound.
        waitUntil("the items") { activity.page() is CancellationFragment && activity.window.decorView.texts().contains("Linen shirt") }
        return activity to order
    }

    /** Ticks the first item and the terms */
    private fun MainActivity.chooseFirstItemAndAgree() {
        // Sets the box directly instead of tapping it; the page is expected to react to the change
        // alone.
        rowOf("Linen shirt").first<CheckBox>().isChecked = true
        rowOf("I understand the refund goes to the mode I choose").first<CheckBox>().isChecked = true
    }

    @Test
    fun cancellingTheChosenItemShowsItsStatus() {
        val (activity, order) = open()
        // an item's row holds no button without a word
        assertTrue(activity.rowOf("Linen shirt").views().none { it is MaterialButton && it.isShown && it.text.isBlank() })

        activity.chooseFirstItemAndAgree()
        // Index 1 of the reasons and index 2 of the refund modes come back in the request as
        // "Ordered by mistake" and "Store credit", as checked below.
        activity.rowOf("Reason for cancel").first<Spinner>().setSelection(1)
        activity.rowOf("Refund to").first<Spinner>().setSelection(2)
        activity.scrollTo("CANCEL ITEMS")
        // The button enables only after the ticks and choices have been taken in, so the test
        // waits for that before touching it.
        waitUntil("the cancel button") { activity.window.decorView.withText("CANCEL ITEMS").isEnabled }
        activity.window.decorView.withText("CANCEL ITEMS").touchOnScreen()

        waitUntil("the status") { activity.page() is CancellationStatusFragment && activity.window.decorView.texts().contains("Items cancelled") }
        // Only the ticked first item turns "Cancelled"; the second keeps "Ordered", in the order
        // they were placed.
        assertEquals(listOf("Cancelled", "Ordered"), order.items.map { it.status })
        // single() fails if the page sent no request or more than one.
        val request = stub.backend.orders.requests.single()
        assertEquals(listOf("Ordered by mistake", "Store credit"), listOf(request.reason, request.action))
    }

    @Test
    fun cancelStaysOffUntilAReasonIsChosen() {
        val (activity, _) = open()

        activity.chooseFirstItemAndAgree()
        activity.scrollTo("CANCEL ITEMS")

        // Checked at once with items and terms ticked but no reason: the button must already be
        // off and stay so.
        assertFalse(activity.window.decorView.withText("CANCEL ITEMS").isEnabled)
    }

    @Test
    fun withTheStoreOutOfReachThePageStopsLoadingAndBackLeavesIt() {
        val activity = startApp()
        // The base URL is changed after start-up, so only the routed oop page's requests go to
        // loopback port 1, where nothing answers.
        ApiClient.saveBaseUrl("http://127.0.0.1:1/")
        activity.router.route("/oop?orderId=1")

        activity.leavesTheErrorPage(CancellationFragment::class.java)
    }

    @Test
    fun theStatusPageShowsARequestOpenedFromALink() {
        signInAs(phone)
        val order = stub.backend.orders.place(phone, Triple("p1", "Linen shirt", 1499))
        // The request is made in the backend directly, so the status page has data without going
        // through the cancel form.
        val request = stub.backend.orders.cancel(order, order.items, "Found a better price", "Store credit")

        val activity = startApp("https://www.store.example/oosp?orderId=${order.id}&requestId=${request.id}")

        waitUntil("the status") {
            activity.page() is CancellationStatusFragment &&
                activity.window.decorView.texts().containsAll(listOf("Items cancelled", "Found a better price", "Store credit"))
        }
    }

    @Test
    fun anUnknownRequestIsNotFoundAndBackLeavesIt() {
        signInAs(phone)
        val order = stub.backend.orders.place(phone, Triple("p1", "Linen shirt", 1499))
        // R5151 is never created, so the status lookup finds no request.
        val activity = startApp("https://www.store.example/oosp?orderId=${order.id}&requestId=R5151")
        activity.leavesTheStoresError(CancellationStatusFragment::class.java, "Request not found", "No request R5151")
    }
}
