/*
 * Signs a user in, places an order for that phone on the backend that StandInBackendRule holds,
 * opens the order-details link, and taps TRACK ORDER to reach TrackOrderFragment. The test then
 * waits until the page lists the order number, the status heading and the three shipment steps. It
 * checks that the "Updated on" line sits lower on screen than the "Shipped" title beside it.
 * Finally it draws the whole window onto a bitmap.
 */
package com.lantetra.marche.trackorder

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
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
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Tracking an order (top): the shipment's steps, from order details' track button. */
@RunWith(RobolectricTestRunner::class)
class TrackOrderTest {
    @get:Rule
    val stub = StandInBackendRule()

    @Test
    fun trackOrderShowsTheShipmentSteps() {
        val phone = "+919876543210"
        signInAs(phone)
        // The order is placed under the same phone as the session, so the signed-in user owns it
        // and its details can load.
        val order = stub.backend.orders.place(phone, Triple("p1", "Linen shirt", 1499))
        order.stage = 1
        val activity = startApp("https://www.store.example/odp?orderId=${order.id}")
        waitUntil("the order details") { activity.page() is OrderDetailsFragment }
        // TRACK ORDER may lie below the first screen, so it is scrolled into view before the
        // touch.
        activity.scrollTo("TRACK ORDER")

        activity.window.decorView.withText("TRACK ORDER").touch()

        waitUntil("the shipment steps") {
            activity.page() is TrackOrderFragment &&
                activity.window.decorView.texts().containsAll(listOf("Order ${order.id}", "Shipment status", "Placed", "Shipped", "Delivered"))
        }
        println(activity.window.decorView.texts())
        // a step's update reads under its title
        val updated = activity.window.decorView.withText("Updated on ${order.date}")
        // The title is looked up inside the update's parent, so both belong to the same step;
        // getLocationOnScreen fills a two-slot array whose index 1 is the Y, and a smaller Y lies
        // higher.
        val (title, update) = listOf((updated.parent as View).withText("Shipped"), updated).map { IntArray(2).apply { it.getLocationOnScreen(this) }[1] }
        assertTrue(title < update)
        // the page is drawn as the screen draws it: the timeline runs from each step's icon to the next step
        val decor = activity.window.decorView
        // No pixel is checked: this step passes as long as drawing the laid-out page into an
        // ARGB_8888 bitmap of the window's size throws nothing.
        decor.draw(Canvas(Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)))
    }
}
