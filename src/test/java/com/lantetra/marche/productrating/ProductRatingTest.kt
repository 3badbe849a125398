package com.lantetra.marche.productrating

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lantetra.R
import com.lantetra.marche.main.MainActivity
import com.lantetra.marche.orderdetails.OrderDetailsFragment
import com.lantetra.marche.testing.StandInBackendRule
import com.lantetra.marche.testing.page
import com.lantetra.marche.testing.startApp
import com.lantetra.marche.testing.texts
import com.lantetra.marche.testing.waitUntil
import com.lantetra.marche.testing.withText
import com.lantetra.marche.testing.editTexts
import com.lantetra.marche.testing.editTextHinted
import com.lantetra.marche.testing.signInAs
import com.lantetra.marche.testing.scrollTo
import com.lantetra.marche.testing.touch
import com.lantetra.marche.testing.touchOnScreen
import com.lantetra.marche.testing.views
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Rating and reviewing a bought product (orp), as the order's rating link opens it. */
@RunWith(RobolectricTestRunner::class)
class ProductRatingTest {
    @get:Rule
    val stub = StandInBackendRule()

    /** A finger on UPLOAD IMAGES in the form's [view], then one photo picked in the system's photo picker */
    private fun MainActivity.pickAPhoto(view: View) {
        // The picker is an activity started for result; the test waits for it, then answers that
        // same intent with RESULT_OK and clip data pointing at a small file in the cache
        // directory.
        view.withText("UPLOAD IMAGES").touchOnScreen()
        waitUntil("the photo picker") { shadowOf(this).peekNextStartedActivityForResult() != null }
        val photo = File(cacheDir, "fit.jpg").apply { writeBytes(ByteArray(1024)) }
        val picked = Intent().apply { clipData = ClipData.newRawUri("photos", Uri.fromFile(photo)) }
        shadowOf(this).receiveResult(shadowOf(this).nextStartedActivityForResult.intent, Activity.RESULT_OK, picked)
        // The photo counts as attached once the form's image list holds one item.
        waitUntil("the photo") { view.findViewById<RecyclerView>(R.id.recycler_view)!!.adapter!!.itemCount == 1 }
    }

    @Test
    fun aWrittenReviewIsSavedWithTheOrder() {
        val phone = "+919876543210"
        signInAs(phone)
        // Places an order for the signed-in phone with one item, p1 at 1499; the link names that
        // order and sku.
        val order = stub.backend.orders.place(phone, Triple("p1", "Linen shirt", 1499))
        val activity = startApp("https://www.store.example/orp?orderId=${order.id}&sku=p1")
        // The form is ready once its two inputs, title and description, exist.
        waitUntil("the review form") { activity.page() is ProductRatingFragment && activity.page()!!.requireView().editTexts().size == 2 }
        val view = activity.page()!!.requireView()
        val title = view.editTextHinted("Title")
        val text = view.editTextHinted("What did you like or dislike?")
        // the title left blank is the title's error, the description left blank the description's; no text is struck
        title.requestFocus()
        // Moving focus off the empty title raises its error, and focusing the title again does the
        // same for the description.
        text.requestFocus()
        waitUntil("the title's error") { view.withText("Title is required").isShown }
        title.requestFocus()
        waitUntil("the description's error") { view.withText("Description is required").isShown }
        assertEquals(emptyList<String>(), view.views().filterIsInstance<TextView>()
            .filter { it.isShown && it.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0 }.map { it.text.toString() })
        assertTrue(listOf("Rate and review", "Linen shirt", "Order ${order.id}").all { view.withText(it).isShown })

        // a finger on the middle of the stars gives three, then a photo picked in the system's photo picker
        view.findViewById<RatingBar>(R.id.rating_view)!!.touch()
        activity.pickAPhoto(view)
        title.requestFocus()
        title.setText("Fits well")
        text.requestFocus()
        text.setText("Soft linen, true to size.")
        activity.scrollTo("SUBMIT REVIEW")
        // The button may not enable as soon as the text is set, so the test waits for it before
        // touching.
        waitUntil("the submit button") { activity.window.decorView.withText("SUBMIT REVIEW").isEnabled }
        activity.window.decorView.withText("SUBMIT REVIEW").touch()

        waitUntil("the order again") { activity.page() is OrderDetailsFragment }
        // The order item keeps the star rating and the review as a title and text pair.
        assertEquals(listOf(3, "Fits well" to "Soft linen, true to size."), listOf(order.items[0].rating, order.items[0].review))
    }

    @Test
    fun aReviewWhosePhotoCannotBeUploadedIsNotSent() {
        val phone = "+919876543210"
        signInAs(phone)
        // The orders area hands out no upload link, so the picked photo cannot be uploaded.
        stub.backend.orders.givesUploadLinks = false
        val order = stub.backend.orders.place(phone, Triple("p1", "Linen shirt", 1499))
        val activity = startApp("https://www.store.example/orp?orderId=${order.id}&sku=p1")
        waitUntil("the review form") { activity.page() is ProductRatingFragment && activity.page()!!.requireView().editTexts().size == 2 }
        val view = activity.page()!!.requireView()
        activity.pickAPhoto(view)
        view.editTextHinted("Title").apply { requestFocus(); setText("Fits well") }
        view.editTextHinted("What did you like or dislike?").apply { requestFocus(); setText("Soft linen, true to size.") }
        activity.scrollTo("SUBMIT REVIEW")
        waitUntil("the submit button") { activity.window.decorView.withText("SUBMIT REVIEW").isEnabled }

        // the store gives no link to upload the photo to, so the page says so and the review is not sent without it
        activity.window.decorView.withText("SUBMIT REVIEW").touch()
        waitUntil("the warning") { activity.window.decorView.texts().contains("Images could not be uploaded, please try again") }
        // Nothing reaches the order item; its review stays null.
        assertEquals(null, order.items[0].review)
    }
}
