/*
 * Opens the profile route /uip for a signed-in user whose backend profile is named Asha. Fields
 * are found by their TextInputLayout hint. One test checks the prefilled name and phone and that
 * edits are saved to the backend. Another checks that one touch on the day box opens a
 * DatePickerDialog whose choice fills three boxes. A third checks that a rejected email shows the
 * server's message on the field until a good save replaces it.
 */
package com.lantetra.marche.userinfo

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import com.google.android.material.textfield.TextInputLayout
import com.lantetra.marche.main.MainActivity
import com.lantetra.marche.testing.StandInBackendRule
import com.lantetra.marche.testing.page
import com.lantetra.marche.testing.startApp
import com.lantetra.marche.testing.waitUntil
import com.lantetra.marche.testing.withText
import com.lantetra.marche.testing.views
import com.lantetra.marche.testing.signInAs
import com.lantetra.marche.testing.touch
import com.lantetra.marche.testing.touchOnScreen
import com.lantetra.marche.testing.editTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The profile page: the user's details, edited and saved, with the server's checks shown on the fields. */
@RunWith(RobolectricTestRunner::class)
class UserInfoTest {
    @get:Rule
    val stub = StandInBackendRule()

    private val phone = "+919812345678"

    private fun openProfile(): MainActivity {
        signInAs(phone)
        // Set on the backend before the app starts, so the page's first load carries the name.
        stub.backend.account.profile(phone).name = "Asha"
        val activity = startApp()
        activity.router.route("/uip")
        // Waiting for the Email field shows the form has been built, not only that the fragment is
        // attached.
        waitUntil("the profile page") { activity.page() is UserInfoFragment && field(activity, "Email") != null }
        return activity
    }

    /**
     * Searches the page's whole view tree; gives null when the page has no view or no
     * TextInputLayout has that hint.
     */
    private fun field(activity: MainActivity, hint: String): TextInputLayout? = activity.page()?.view?.views()?.firstOrNull { it is TextInputLayout && it.hint == hint } as TextInputLayout?

    @Test
    fun editingTheProfileSavesIt() {
        val activity = openProfile()
        assertEquals("Asha", field(activity, "Name")!!.editText!!.text.toString())
        assertEquals(phone, field(activity, "Phone")!!.editText!!.text.toString())
        assertTrue(activity.page()!!.requireView().withText("Date of birth").isShown)

        field(activity, "Name")!!.editText!!.setText("Asha Rao")
        field(activity, "Email")!!.editText!!.setText("asha@example.com")
        // performClick runs the click listener directly, without a touch event.
        activity.page()!!.requireView().withText("SAVE").performClick()

        // The save completes asynchronously, so the email is awaited first; the name is then read
        // from the same profile.
        waitUntil("the profile to be saved") { stub.backend.account.profile(phone).email == "asha@example.com" }
        assertEquals("Asha Rao", stub.backend.account.profile(phone).name)
    }

    @Test
    fun oneTouchOnTheDateOfBirthOpensItsPicker() {
        val activity = openProfile()
        val dob = activity.page()!!.requireView().withText("Date of birth").parent as View

        // The first edit text in the date-of-birth group is the day box.
        val day = dob.editTexts().first()
        day.touchOnScreen()

        waitUntil("the date picker") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog months count from zero, so month 2 is March; the boxes below expect
        // "05", "March", "1990".
        picker.updateDate(1990, 2, 5)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).touch()
        waitUntil("the chosen date in the boxes") { dob.editTexts().map { it.text.toString() } == listOf("05", "March", "1990") }
    }

    @Test
    fun aWrongEmailShowsTheServersMessageOnTheFieldUntilAGoodSave() {
        val activity = openProfile()

        field(activity, "Email")!!.editText!!.setText("asha@")
        activity.page()!!.requireView().withText("SAVE").performClick()

        waitUntil("the field's error") { field(activity, "Email")!!.error == "Enter a valid email" }
        // The rejected save stored nothing, so the profile's email is still empty.
        assertEquals("", stub.backend.account.profile(phone).email)

        // a good save then replaces the error under the email with the save's message
        field(activity, "Email")!!.editText!!.setText("asha@example.com")
        activity.page()!!.requireView().withText("SAVE").performClick()
        waitUntil("the profile to be saved") { stub.backend.account.profile(phone).email == "asha@example.com" }
        // After a good save, both the Name and the Email fields carry "Saved" as their error text.
        waitUntil("the save's messages") { field(activity, "Name")!!.error == "Saved" }
        assertEquals("Saved", field(activity, "Email")!!.error)
    }
}
