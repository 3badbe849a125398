/*
 * Opens the corporate-gifting page and types into its text fields in layout order. It then picks a
 * spinner row and taps SEND ENQUIRY. Finally it waits for the thank-you popup and reads back the
 * enquiry that the backend recorded.
 */
package com.lantetra.marche.corporate

import android.widget.Spinner
import com.lantetra.marche.testing.StandInBackendRule
import com.lantetra.marche.testing.page
import com.lantetra.marche.testing.startApp
import com.lantetra.marche.testing.texts
import com.lantetra.marche.testing.waitUntil
import com.lantetra.marche.testing.withText
import com.lantetra.marche.testing.editTexts
import com.lantetra.marche.testing.views
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The corporate gifting enquiry (corporate-gifting): the form sent and the thank-you popup. */
@RunWith(RobolectricTestRunner::class)
class CorporateTest {
    @get:Rule
    val stub = StandInBackendRule()

    init {
        // a spinner reports its selection after laying out the chosen row, as on a device
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
    }

    @Test
    fun anEnquirySentShowsTheThankYouPopup() {
        val activity = startApp("https://www.store.example/corporate-gifting")
        // Waits for both the fragment type and the button text, so the form's views exist before
        // they are looked up.
        waitUntil("the form") { activity.page() is CorporateFragment && activity.window.decorView.texts().contains("SEND ENQUIRY") }
        val form = activity.page()!!.requireView()

        val edits = form.editTexts()
        // zip pairs the values with the edit texts in layout order, so field order decides where
        // each value lands; zip stops at the shorter list, and any further field is left empty.
        listOf("Asha Rao", "9876543210", "asha@example.com", "Lantern Labs", "Ribbon please").zip(edits).forEach { (text, edit) ->
            edit.requestFocus()
            edit.setText(text)
        }
        // Row 1 of the page's only spinner is what arrives in the enquiry as the quantity "10-50".
        form.views().filterIsInstance<Spinner>().single().setSelection(1)
        waitUntil("the typing to settle") { true }
        activity.window.decorView.withText("SEND ENQUIRY").performClick()

        waitUntil("the thank-you popup") {
            // The popup is found by its fragment tag submitFormPopup and counts as shown only once
            // its view contains the text.
            activity.supportFragmentManager.findFragmentByTag("submitFormPopup")?.view?.texts()?.contains("Thank you") == true
        }
        // single() also fails if more than one enquiry was recorded, so a double send would fail
        // the test.
        assertEquals("Lantern Labs", stub.backend.orders.enquiries.single()["companyName"])
        assertEquals("10-50", stub.backend.orders.enquiries.single()["quantity"])
    }
}
