/*
 * Tests the order details page, opened by its odp link for an order placed in the rule's backend.
 * It covers selecting an item's card to enable cancelling, rating an item, saving the invoice PDF
 * in Downloads, and the store's error for another user's order. open signs in, places a two-item
 * order and waits for its first item, then returns the activity together with the order, so
 * assertions can compare the screen with the backend's record. The invoice tests send the first
 * Downloads insert to an in-memory stream through the shadow ContentResolver. withSlowServer
 * points the app at a local MockWebServer whose answers arrive late, to test saving after the page
 * is left and removing the progress after a failure.
 */
package com.lantetra.marche.orderdetails

import android.content.ContentUris
import android.provider.MediaStore
import android.graphics.Rect
import android.view.View
import android.widget.Button
import android.widget.RatingBar
import androidx.recyclerview.widget.RecyclerView
import com.lantetra.R
import com.lantetra.marche.cancellation.CancellationFragment
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.main.MainActivity
import com.lantetra.marche.productrating.ProductRatingFragment
import com.lantetra.marche.stub.StandInBackend
import com.lantetra.marche.testing.leavesTheStoresError
import com.lantetra.marche.testing.StandInBackendRule
import com.lantetra.marche.testing.page
import com.lantetra.marche.testing.startApp
import com.lantetra.marche.testing.texts
import com.lantetra.marche.testing.waitUntil
import com.lantetra.marche.testing.withText
import com.lantetra.marche.testing.signInAs
import com.lantetra.marche.testing.scrollTo
import com.lantetra.marche.testing.shows
import com.lantetra.marche.testing.views
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.util.concurrent.TimeUnit

/** An order's details page (odp): its items, selecting items to cancel, rating an item, the invoice. */
@RunWith(RobolectricTestRunner::class)
class OrderDetailsTest {
    @get:Rule
    val stub = StandInBackendRule()

    private val phone = "+919876543210"

    /**
     * Returns the activity and the backend's order object, whose item fields the tests read after
     * acting on the screen.
     */
    private fun open(): Pair<MainActivity, com.lantetra.marche.stub.OrdersArea.Order> {
        signInAs(phone)
        val order = stub.backend.orders.place(phone, Triple("p1", "Linen shirt", 1499), Triple("p2", "Desk lamp", 899))
        val activity = startApp("https://www.store.example/odp?orderId=${order.id}")
        waitUntil("the order") { activity.page() is OrderDetailsFragment && activity.window.decorView.texts().contains("Linen shirt") }
        return activity to order
    }

    /** The item rows' card views, in list order */
    private fun MainActivity.cards(): List<View> {
        val list = page()!!.requireView().findViewById<RecyclerView>(R.id.rv_vertical)
        // Only attached children are searched, so rows that are not laid out are missing, and rows
        // without a cv_click view are dropped.
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById(R.id.cv_click) }
    }

    @Test
    fun checkingAnItemEnablesCancelWhichOpensTheCancellationPage() {
        val (activity, order) = open()
        val cancel = activity.window.decorView.withText("CANCEL ITEMS")
        // Cancel starts disabled, while no item is selected.
        assertFalse(cancel.isEnabled)

        val card = activity.cards()[0]
        assertTrue(card.isShown && card.height > 0) // the card covers the item, where the user taps it
        card.performClick()

        waitUntil("the cancel button") { cancel.isEnabled }
        // The selection is checked in the backend's record too, not only on screen.
        assertTrue(order.items[0].selected)
        cancel.performClick()
        waitUntil("the cancellation page") { activity.page() is CancellationFragment }
    }

    @Test
    fun ratingAnItemSavesItAndOpensTheRatingPage() {
        val (activity, order) = open()
        val list = activity.page()!!.requireView().findViewById<RecyclerView>(R.id.rv_vertical)
        // Takes the first attached row's rating bar, found the same way as the cards.
        val bar = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<RatingBar>(R.id.rating_bar) }.first()

        // Setting the rating in code still fires the bar's change listener, which the test expects
        // to save the rating and open the rating page.
        bar.rating = 4f

        waitUntil("the rating page") { activity.page() is ProductRatingFragment }
        // The rating 4f is stored as the integer 4.
        assertEquals(4, order.items[0].rating)
    }

    @Test
    fun downloadInvoiceSavesThePdfInDownloads() {
        val (activity, order) = open()
        val downloads = shadowOf(activity.contentResolver)
        val saved = ByteArrayOutputStream()
        // the first file the app adds to Downloads (rows count from 1) is written to [saved]
        downloads.setNextDatabaseIdForInserts(0)
        downloads.registerOutputStream(ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, 1), saved)

        // The button is scrolled into view before it is clicked.
        activity.scrollTo("DOWNLOAD INVOICE")
        activity.window.decorView.withText("DOWNLOAD INVOICE").performClick()

        waitUntil("the invoice in Downloads") { saved.size() > 0 }
        // Exactly one Downloads insert is expected, and its display name is the order id.
        assertEquals(order.id, downloads.insertStatements.single().contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        // ISO_8859_1 maps each byte to one char, so the first four bytes can be compared as text
        // with the PDF header %PDF.
        assertTrue(saved.toString(Charsets.ISO_8859_1.name()).startsWith("%PDF"))
        waitUntil("the offer to open the folder") {
            activity.window.decorView.texts().contains("Open containing folder?")
        }
    }

    /** Points the app at a server that gives [answer] to each request [delayMs] late, while [block] runs */
    private fun withSlowServer(delayMs: Long, answer: (RecordedRequest) -> MockResponse, block: () -> Unit) {
        val server = MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                // Each answer is built for its request, and its headers are held back by delayMs,
                // so the app sees a slow response rather than none.
                override fun dispatch(request: RecordedRequest) = answer(request).setHeadersDelay(delayMs, TimeUnit.MILLISECONDS)
            }
            // Port 0 lets the system pick a free port, which is read back from server.port.
            start(InetAddress.getByName("127.0.0.1"), 0)
        }
        // The finally block shuts the server down even when block fails; the app's base URL is not
        // restored here.
        try {
            ApiClient.saveBaseUrl("http://127.0.0.1:${server.port}/")
            block()
        } finally {
            server.shutdown()
        }
    }

    @Test
    fun anInvoiceThatArrivesAfterThePageIsLeftIsStillSaved() {
        val (activity, order) = open()
        val page = activity.page()!!
        val saved = ByteArrayOutputStream()
        shadowOf(activity.contentResolver).setNextDatabaseIdForInserts(0)
        shadowOf(activity.contentResolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, 1), saved)
        activity.scrollTo("DOWNLOAD INVOICE")
        // the invoice comes a second after it is asked for
        val invoice = StandInBackend.ok(mapOf("orderId" to order.id, "buffer" to listOf(mapOf("type" to "Buffer", "data" to "%PDF".map { it.code }))))
        // Only the invoice path gets the PDF; every other request gets success false, and late as
        // well.
        withSlowServer(1000, { if (it.path!!.startsWith("/fn/order/invoice")) invoice else StandInBackend.json(200, mapOf("success" to false)) }) {
            activity.window.decorView.withText("DOWNLOAD INVOICE").performClick()
            // Leaves the page at once, while the invoice is still a second away.
            activity.onBackPressed()

            // The fragment was captured before leaving, so isAdded turning false shows the page is
            // gone while the save is still expected.
            waitUntil("the page left") { !page.isAdded }
            waitUntil("the invoice in Downloads") { saved.size() > 0 }
        }
        // Still exactly one insert, named after the order.
        assertEquals(order.id, shadowOf(activity.contentResolver).insertStatements.single().contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
    }

    @Test
    fun aFailedInvoiceDownloadTakesTheProgressAway() {
        val (activity, _) = open()
        activity.scrollTo("DOWNLOAD INVOICE")

        // the store answers the invoice with success false, a second after the progress shows
        withSlowServer(1000, { StandInBackend.json(200, mapOf("success" to false)) }) {
            activity.window.decorView.withText("DOWNLOAD INVOICE").performClick()

            // The progress is a fragment tagged Progress; both waits are needed, first for it to
            // appear and then for the late failure to remove it.
            waitUntil("the progress") { activity.supportFragmentManager.findFragmentByTag("Progress") != null }
            waitUntil("the progress gone") { activity.supportFragmentManager.findFragmentByTag("Progress") == null }
        }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun anotherUsersOrderIsNotFoundAndBackLeavesIt() {
        signInAs(phone)
        // The order is placed under another phone, so the signed-in user asks for an order that is
        // not theirs.
        val order = stub.backend.orders.place("+919812345678", Triple("p1", "Linen shirt", 1499))
        val activity = startApp("https://www.store.example/odp?orderId=${order.id}")
        // The store's error message names the order id.
        waitUntil("the store's error") { activity.page() is OrderDetailsFragment && activity.shows("No order ${order.id}") }
        // the error page fills the list: no button without a word (the call to action, the footer's) is seen under it
        assertTrue(activity.page()!!.requireView().views().none { it is Button && it.isShown && it.text.isEmpty() && Rect().let(it::getGlobalVisibleRect) })
        // The shared check is given the page class, the error's title and its message.
        activity.leavesTheStoresError(OrderDetailsFragment::class.java, "Order not found", "No order ${order.id}")
    }
}
