package com.lantetra.marche.support

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.lantetra.R
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.main.MainActivity
import com.lantetra.marche.testing.StandInBackendRule
import com.lantetra.marche.testing.page
import com.lantetra.marche.testing.startApp
import com.lantetra.marche.testing.tap
import com.lantetra.marche.testing.texts
import com.lantetra.marche.testing.views
import com.lantetra.marche.testing.waitUntil
import com.lantetra.marche.testing.withText
import com.lantetra.marche.testing.editTexts
import com.lantetra.marche.testing.signInAs
import com.lantetra.marche.testing.touch
import com.lantetra.marche.testing.touchOnScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** The contact-support form (sfp): fields checked by the server as the user types, and the request sent. */
@RunWith(RobolectricTestRunner::class)
class SupportTest {
    @get:Rule
    val stub = StandInBackendRule()

    /**
     * The ticket keeps the last ten digits: "+919876543210" is expected back as "9876543210".
     */
    private val phone = "+919876543210"

    /** Types [text] as a user does: a finger on the field, then the keyboard into the view that took the focus */
    private fun MainActivity.type(field: EditText, text: String) {
        // The touch is what focuses the field and raises the keyboard; typing before that would
        // reach whichever view had focus.
        field.touchOnScreen()
        // The field itself must hold focus and Robolectric must report the soft keyboard shown.
        waitUntil("the keyboard on the field") { window.currentFocus === field && shadowOf(getSystemService(InputMethodManager::class.java)).isSoftInputVisible }
        // Committing through the focused view's InputConnection inserts text as an input method
        // does, so the field's text listeners run; 1 leaves the cursor after the text.
        window.currentFocus!!.onCreateInputConnection(EditorInfo())!!.commitText(text, 1)
    }

    /** Opens the form on an order of the signed-in user and types the name, the email and the description */
    private fun openFilledForm(): MainActivity {
        signInAs(phone)
        val order = stub.backend.orders.place(phone, Triple("p1", "Linen shirt", 1499))
        // Fields 0, 2 and 4 are typed below; the order reaches the form only through the link's
        // orderId.
        val activity = startApp("https://www.store.example/sfp?orderId=${order.id}")
        // A signed-in user gets five fields; signed out, the form shows four, as
        // aWrongEmailShowsTheServersErrorAndKeepsSubmitOff expects.
        waitUntil("the form") { activity.page()?.view?.editTexts()?.size == 5 }
        val edits = activity.page()!!.requireView().editTexts()
        activity.type(edits[0], "Asha")
        activity.type(edits[2], "asha@example.com")
        activity.type(edits[4], "The shirt arrived in the wrong size.")
        return activity
    }

    @Test
    fun submittingTheFormSendsTheRequest() {
        signInAs(phone)
        val order = stub.backend.orders.place(phone, Triple("p1", "Linen shirt", 1499))
        val activity = startApp("https://www.store.example/sfp")
        waitUntil("the form") { activity.page()?.view?.editTexts()?.size == 5 } // name, mobile, email, the order, description

        // one touch on the order field opens the order picker; its Close shuts it, and the order is picked on the next
        val field = activity.page()!!.requireView().withText("Select an order")
        field.touchOnScreen()
        val row = "${order.id} \u00B7 Linen shirt"
        // Re-evaluated on each call, so it finds the dialog currently showing the order row, "<id>
        // · Linen shirt", or null once that dialog closes.
        val picker = { ShadowDialog.getShownDialogs().firstOrNull { it.isShowing && row in it.window!!.decorView.texts() } }
        waitUntil("the order picker") { picker() != null }
        picker()!!.window!!.decorView.views().single { it.contentDescription == "Close" }.touch()
        waitUntil("the picker closed") { picker() == null }
        // After Close, a second touch on the field must open the picker again.
        field.touchOnScreen()
        waitUntil("the order picker again") { picker() != null }
        // the store sends the order no icon, so none takes room under its row
        assertEquals(0, (picker()!!.window!!.decorView.withText(row).parent as View).findViewById<View>(R.id.icon).height)
        picker()!!.window!!.decorView.withText(row).touch()
        // The fourth field then holds the picked order's id.
        waitUntil("the chosen order") { activity.page()?.view?.editTexts()?.getOrNull(3)?.text?.toString() == order.id }
        val submit = activity.window.decorView.withText("SUBMIT")
        // SUBMIT stays off while name, email and description are empty.
        assertFalse(submit.isEnabled)

        val edits = activity.page()!!.requireView().editTexts()
        activity.type(edits[0], "Asha")
        activity.type(edits[2], "asha@example.com")
        activity.type(edits[4], "The shirt arrived in the wrong size.")

        // Each field passes only after the server's check answers, hence a 20-second bound.
        waitUntil("the fields to pass", Duration.ofSeconds(20)) { submit.isEnabled }
        submit.performClick()
        waitUntil("the confirmation") { activity.window.decorView.texts().contains("Thanks, Asha") }
        // single fails unless exactly one ticket was created.
        val ticket = stub.backend.orders.tickets.single()
        assertEquals(listOf(order.id, "asha@example.com", "9876543210"), listOf(ticket.orderId, ticket.email, ticket.mobile))
    }

    @Test
    fun aSubmitThatFailsSaysWhyAndKeepsTheForm() {
        val activity = openFilledForm()
        val submit = activity.window.decorView.withText("SUBMIT")
        waitUntil("the fields to pass", Duration.ofSeconds(20)) { submit.isEnabled }
        // Breaking the base URL only once SUBMIT is on lets the field checks pass first, so only
        // the submit request fails.
        ApiClient.saveBaseUrl("http://127.0.0.1:1/")

        submit.performClick()

        // Any shown text naming the unreachable address counts as the failure.
        waitUntil("the failure") { activity.window.decorView.texts().any { "127.0.0.1:1" in it } }
        // The name typed before the failure must still be in the first field.
        assertEquals("Asha", activity.page()!!.requireView().editTexts()[0].text.toString())
    }

    @Test
    fun aRequestWhosePhotoCannotBeUploadedIsNotSent() {
        // The backend hands out no upload links, so the photo cannot be uploaded.
        stub.backend.orders.givesUploadLinks = false
        val activity = openFilledForm()
        activity.tap("UPLOAD IMAGES")
        // peek leaves the started picker queued so the next lines can answer it.
        waitUntil("the photo picker") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        // A 1024-byte file in the cache directory is returned as the picked photo.
        val photo = File(activity.cacheDir, "shirt.jpg").apply { writeBytes(ByteArray(1024)) }
        val picked = Intent().apply { clipData = ClipData.newRawUri("photos", Uri.fromFile(photo)) }
        // Answers the picker request with RESULT_OK and the file's URI in clipData, the form a
        // multi-select picker uses.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, picked)
        // The form's photo list must hold exactly one item before submitting.
        waitUntil("the photo") { activity.page()!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount == 1 }
        val submit = activity.window.decorView.withText("SUBMIT")
        waitUntil("the fields to pass", Duration.ofSeconds(20)) { submit.isEnabled }

        // the store gives no link to upload the photo to, so the form says so and the request is not sent without it
        submit.performClick()
        waitUntil("the warning") { activity.window.decorView.texts().contains("Images could not be uploaded, please try again") }
        // No ticket may reach the backend.
        assertEquals(0, stub.backend.orders.tickets.size)
    }

    @Test
    fun aWrongEmailShowsTheServersErrorAndKeepsSubmitOff() {
        val activity = startApp("https://www.store.example/sfp")
        // Nobody signs in here, so the wait expects four fields rather than five.
        waitUntil("the form") { activity.page() is SupportFragment && activity.page()!!.requireView().editTexts().size == 4 }

        // The third field gets an incomplete address for the server to reject.
        activity.type(activity.page()!!.requireView().editTexts()[2], "asha@")

        // The error text comes from the server's check, hence the longer bound.
        waitUntil("the error", Duration.ofSeconds(20)) { activity.window.decorView.texts().contains("Enter a valid email address") }
        // SUBMIT must stay disabled while that error stands.
        assertFalse(activity.window.decorView.withText("SUBMIT").isEnabled)
    }

    @Test
    fun withTheStoreOutOfReachThePageStopsLoadingAndSaysWhy() {
        // The app starts at home and the URL breaks only afterwards, so the support page's own
        // loading is the request that fails.
        val activity = startApp()
        ApiClient.saveBaseUrl("http://127.0.0.1:1/")
        // router opens the path inside the running app rather than through a new intent.
        activity.router.route("/sfp")

        waitUntil("the failure") { activity.page() is SupportFragment && activity.page()!!.requireView().texts().any { "127.0.0.1:1" in it } }
    }

    @Test
    fun withTheStoreOutOfReachTheOrderPickerSaysWhy() {
        signInAs(phone)
        val activity = startApp("https://www.store.example/sfp")
        waitUntil("the form") { activity.page()?.view?.editTexts()?.size == 5 }
        // Broken after the form has loaded with five fields, so only the picker's order request
        // fails.
        ApiClient.saveBaseUrl("http://127.0.0.1:1/")

        activity.page()!!.requireView().withText("Select an order").touchOnScreen()

        waitUntil("the picker's failure") {
            // Any shown dialog whose texts name the address passes.
            ShadowDialog.getShownDialogs().any { it.isShowing && it.window!!.decorView.texts().any { t -> "127.0.0.1:1" in t } }
        }
    }
}
