/*
 * Opens the payment input page by its link for one payment type, fills the form and taps CONTINUE.
 * The test then checks one of two results: the order summary shows the method and the last logged
 * order summary request carries the matching action, or the form refuses the input with an error
 * under the field. Card inputs are found by their hint and others by id, and errorOf reads the
 * error from the TextInputLayout that encloses an input. One item is put in the bag before each
 * test.
 */
package com.lantetra.marche.payments.paymentinput

import android.widget.EditText
import com.lantetra.R
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.main.MainActivity
import com.lantetra.marche.ordersummary.OrderSummaryFragment
import com.lantetra.marche.testing.StandInBackendRule
import com.lantetra.marche.testing.page
import com.lantetra.marche.testing.startApp
import com.lantetra.marche.testing.texts
import com.lantetra.marche.testing.waitUntil
import com.lantetra.marche.testing.withText
import com.lantetra.marche.testing.editTextHinted
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Entering payment details on the payment input page (pip): card, UPI, cash on delivery. */
@RunWith(RobolectricTestRunner::class)
class PaymentInputTest {
    @get:Rule
    val stub = StandInBackendRule()

    private lateinit var activity: MainActivity

    private fun open(type: String, field: Int?) {
        activity = startApp("https://www.store.example/pip?type=$type")
        waitUntil("the $type page") {
            // Cash on delivery has no input, so when field is null the page counts as ready once
            // CONTINUE shows; otherwise, once the given input exists.
            activity.page() is PaymentInputFragment && (if (field == null) activity.page()?.view?.texts()?.contains("CONTINUE") == true else activity.page()?.view?.findViewById<EditText>(field) != null)
        }
    }

    private fun type(field: Int, text: String) = activity.page()!!.requireView().findViewById<EditText>(field).setText(text)

    /** The card form's input with the hint [hint] */
    private fun field(hint: String): EditText = activity.page()!!.requireView().editTextHinted(hint)

    /** The error shown under the input with the hint [hint] */
    private fun errorOf(hint: String): CharSequence? =
        generateSequence(field(hint).parent) { it.parent }.filterIsInstance<TextInputLayout>().first().error

    private fun tapContinue() = activity.page()!!.requireView().withText("CONTINUE").performClick()

    @Before
    fun fillTheBag() {
        stub.backend.bag.add("case-1", "Phone case", price = 499, mrp = 599)
    }

    /** The order summary shows the payment as chosen; returns the query the store received for it */
    private fun orderSummaryShows(payment: String): String {
        waitUntil("the order summary with $payment") {
            activity.page() is OrderSummaryFragment && activity.page()!!.view?.texts()?.contains(payment) == true
        }
        // The last logged GET to /osp/v2 is the request the summary made for this payment; last()
        // throws if none was logged.
        return stub.backend.requestLog.last { it.startsWith("GET /osp/v2") }
    }

    @Test
    fun aValidCardIsCarriedToTheOrderSummary() {
        open("card", R.id.number_input)
        // Appended one digit at a time so the input sees each keystroke as typing would, rather
        // than getting a single setText.
        field("Card number").let { number -> "4111111111111111".forEach { number.append("$it") } }
        // the lookup as the digits are typed answers the brand, whose image the icon loads
        waitUntil("the card's brand") { "POST /fn/card/validate?action=card-no" in stub.backend.requestLog && stub.backend.requestLog.any { it.startsWith("GET /img/card-visa.png") } }
        field("Expiry (MM/YY)").setText("12/30")
        field("CVV").setText("123")
        field("Name on card").setText("Asha Rao")
        tapContinue()

        // The summary shows the method's title, two spaces, then the masked number.
        assertTrue(orderSummaryShows("CARD  411111XXXXXXXX").contains("action=card"))
    }

    @Test
    fun aWrongCardNumberIsRefused() {
        open("card", R.id.number_input)
        // One digit off the number accepted in the other tests; the error appears under the card
        // number and the page does not move on.
        field("Card number").setText("4111111111111112")
        tapContinue()

        waitUntil("the error") { errorOf("Card number") == "Please enter valid card number" }
        assertTrue(activity.page() is PaymentInputFragment)
    }

    @Test
    fun anExpiredCardIsRefused() {
        open("card", R.id.number_input)
        field("Card number").setText("4111111111111111")
        // An expiry in the past; the refusal shows under the expiry field as an invalid year.
        field("Expiry (MM/YY)").setText("01/20")
        tapContinue()

        waitUntil("the error") { errorOf("Expiry (MM/YY)") == "Invalid year" }
        assertTrue(activity.page() is PaymentInputFragment)
    }

    @Test
    fun aUpiIdIsCarriedToTheOrderSummary() {
        open("upi", R.id.upi_edit_text)
        type(R.id.upi_edit_text, "asha@okaxis")
        tapContinue()

        assertTrue(orderSummaryShows("UPI  asha@okaxis").contains("action=upi"))
    }

    @Test
    fun cashOnDeliveryGoesToTheOrderSummary() {
        open("cod", null)
        tapContinue()

        assertTrue(orderSummaryShows("COD").contains("action=cod"))
    }

    @Test
    fun aShortCardNumberThatPassesItsCheckIsCarriedOn() {
        open("card", R.id.number_input)
        // A two-digit number still passes the form's check and appears in the summary masked as
        // 18XXXXXXXX.
        field("Card number").setText("18")
        field("Expiry (MM/YY)").setText("12/30")
        field("CVV").setText("123")
        field("Name on card").setText("Asha Rao")
        tapContinue()

        assertTrue(orderSummaryShows("CARD  18XXXXXXXX").contains("action=card"))
    }

    @Test
    fun withTheStoreOutOfReachThePageSaysWhy() {
        activity = startApp()
        // Routed after the base URL moves to loopback port 1, the card page must show a failure
        // naming that host and port.
        ApiClient.saveBaseUrl("http://127.0.0.1:1/")
        activity.router.route("/pip?type=card")

        waitUntil("the failure") { activity.page() is PaymentInputFragment && activity.page()!!.view?.texts()?.any { "127.0.0.1:1" in it } == true }
    }
}
