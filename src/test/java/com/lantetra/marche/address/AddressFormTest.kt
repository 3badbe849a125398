package com.lantetra.marche.address

import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.lantetra.R
import com.lantetra.marche.address.manageaddress.ManageAddressFragment
import com.lantetra.marche.main.MainActivity
import com.lantetra.marche.testing.StandInBackendRule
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

    @Test
    fun thePincodeFillsCityAndStateAndTheAddressIsSaved() {
        val activity = openForm()

        type(activity, R.id.address_line_two_field, "Asha Rao")
        type(activity, R.id.city_field, "560001")
        waitUntil("the city") { field(activity, R.id.first_name_field).text.toString() == "Bengaluru" }
        assertEquals("Karnataka", field(activity, R.id.state_field).text.toString())
        type(activity, R.id.pincode_field, "12 Lake View")
        type(activity, R.id.address_line_one_field, "MG Road")
        activity.page()!!.requireView().withText("SAVE ADDRESS").performClick()

        waitUntil("the list with it") { activity.page() is ManageAddressFragment && "12 Lake View" in activity.page()!!.requireView().texts() }
        val saved = stub.backend.account.addresses(phone).single().fields
        assertEquals(listOf("Asha Rao", "560001", "Bengaluru", "Karnataka"), listOf(saved["name"], saved["pincode"], saved["city"], saved["state"]))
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
