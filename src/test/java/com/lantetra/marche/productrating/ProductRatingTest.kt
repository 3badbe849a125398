package com.lantetra.marche.productrating

import com.lantetra.marche.orderdetails.OrderDetailsFragment
import com.lantetra.marche.testing.StandInBackendRule
import com.lantetra.marche.testing.page
import com.lantetra.marche.testing.startApp
import com.lantetra.marche.testing.texts
import com.lantetra.marche.testing.waitUntil
import com.lantetra.marche.testing.withText
import com.lantetra.marche.testing.editTexts
import com.lantetra.marche.testing.signInAs
import com.lantetra.marche.testing.scrollTo
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Rating and reviewing a bought product (orp), as the order's rating link opens it. */
@RunWith(RobolectricTestRunner::class)
class ProductRatingTest {
    @get:Rule
    val stub = StandInBackendRule()

    @Test
    fun aWrittenReviewIsSavedWithTheOrder() {
        val phone = "+919876543210"
        signInAs(phone)
        val order = stub.backend.orders.place(phone, Triple("p1", "Linen shirt", 1499))
        order.items[0].rating = 4
        val activity = startApp("https://www.store.example/orp?orderId=${order.id}&sku=p1")
        waitUntil("the review form") { activity.page() is ProductRatingFragment && activity.page()!!.requireView().editTexts().size == 2 }

        val (title, text) = activity.page()!!.requireView().editTexts()
        title.requestFocus()
        title.setText("Fits well")
        text.requestFocus()
        text.setText("Soft linen, true to size.")
        activity.scrollTo("SUBMIT REVIEW")
        waitUntil("the submit button") { activity.window.decorView.withText("SUBMIT REVIEW").isEnabled }
        activity.window.decorView.withText("SUBMIT REVIEW").performClick()

        waitUntil("the order again") { activity.page() is OrderDetailsFragment }
        assertEquals("Fits well" to "Soft linen, true to size.", order.items[0].review)
    }
}
