package com.lantetra.marche.address

import android.graphics.Rect
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.lantetra.R
import com.lantetra.marche.address.manageaddress.ManageAddressFragment
import com.lantetra.marche.main.MainActivity
import com.lantetra.marche.testing.StandInBackendRule
import com.lantetra.marche.testing.editTexts
import com.lantetra.marche.testing.page
import com.lantetra.marche.testing.startApp
import com.lantetra.marche.testing.texts
import com.lantetra.marche.testing.waitUntil
import com.lantetra.marche.testing.withText
import com.lantetra.marche.testing.signInAs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The add-address form opened from the saved addresses page: the pincode fills city and state, the saved address
 * shows in the list. The form's views are named apart from what they hold (the pincode is city_field, the name
 * address_line_two_field, ...), as its binding maps them.
 */
@RunWith(RobolectricTestRunner::class)
class AddressFormTest {
    @get:Rule
    val stub = StandInBackendRule()

    private val phone = "+919812345678"

    private fun openForm(): MainActivity {
        signInAs(phone)
        val activity = startApp()
        activity.router.route("/map")
        waitUntil("the addresses page") { activity.page() is ManageAddressFragment && "ADD NEW ADDRESS" in activity.page()!!.requireView().texts() }
        activity.page()!!.requireView().withText("ADD NEW ADDRESS").performClick()
        waitUntil("the form") { activity.page() is AddressFragment && field(activity, R.id.landmark_field).text.toString() == phone }
        return activity
    }

    private fun field(activity: MainActivity, id: Int): EditText = activity.page()!!.requireView().findViewById(id)!!

    /** Types into a field and moves on, as the user does; leaving the field opens its server check */
    private fun type(activity: MainActivity, id: Int, text: String) {
        field(activity, id).requestFocus()
        field(activity, id).setText(text)
        field(activity, R.id.phone_field).requestFocus()
    }

    /** Each field lies in the layout that shows its label, and SAVE ADDRESS covers none of the fields on screen */
    private fun assertLaidOut(activity: MainActivity) {
        val page = activity.page()!!.requireView()
        val labels = mapOf(R.id.address_line_two_layout to R.id.address_line_two_field, R.id.landmark_layout to R.id.landmark_field,
            R.id.city_layout to R.id.city_field, R.id.first_name_layout to R.id.first_name_field, R.id.pincode_layout to R.id.pincode_field)
        for ((layout, input) in labels) {
            val label = page.findViewById<TextInputLayout>(layout)!!
            assertTrue(label.editText === page.findViewById<EditText>(input) && !label.hint.isNullOrEmpty())
        }
        val button = Rect().also { page.withText("SAVE ADDRESS").getGlobalVisibleRect(it) }
        assertTrue(page.editTexts().none { Rect().let { r -> it.getGlobalVisibleRect(r) && Rect.intersects(r, button) } })
    }

    @Test
    fun thePincodeFillsCityAndStateAndTheAddressIsSaved() {
        val activity = openForm()
        assertLaidOut(activity)

        type(activity, R.id.address_line_two_field, "Asha Rao")
        type(activity, R.id.city_field, "560001")
        waitUntil("the city") { field(activity, R.id.first_name_field).text.toString() == "Bengaluru" }
        assertEquals("Karnataka", field(activity, R.id.state_field).text.toString())
        // a second pincode is looked up too
        type(activity, R.id.city_field, "110001")
        waitUntil("the new city") { field(activity, R.id.first_name_field).text.toString() == "New Delhi" }
        assertEquals("Delhi", field(activity, R.id.state_field).text.toString())
        type(activity, R.id.pincode_field, "12 Lake View")
        type(activity, R.id.address_line_one_field, "MG Road")
        activity.page()!!.requireView().withText("SAVE ADDRESS").performClick()

        waitUntil("the list with it") { activity.page() is ManageAddressFragment && "12 Lake View" in activity.page()!!.requireView().texts() }
        val saved = stub.backend.account.addresses(phone).single().fields
        assertEquals(listOf("Asha Rao", "110001", "New Delhi", "Delhi"), listOf(saved["name"], saved["pincode"], saved["city"], saved["state"]))
    }

    @Test
    fun aPincodeWeDoNotDeliverToShowsItsError() {
        val activity = openForm()

        type(activity, R.id.city_field, "999999")

        val layout = activity.page()!!.requireView().findViewById<TextInputLayout>(R.id.city_layout)!!
        waitUntil("the pincode's error") { layout.error == "We do not deliver to 999999" }
        assertTrue(stub.backend.account.addresses(phone).isEmpty())
    }
}
