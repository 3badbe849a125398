/*
 * Checks phone sign-in. @Before opens the /ap link, enters the phone number, taps Continue and
 * waits for the verification page. Each test then types a code into otp_input. The right code
 * reaches the account page and a store login recorded in the shell area. A wrong code shows the
 * field error and records no login. With the backend closed, the sign-in still sets
 * AuthManager.authToken and the "Progress" fragment must still go away.
 */
package com.lantetra.marche.authentication

import android.widget.EditText
import androidx.fragment.app.Fragment
import com.amazonaws.mobile.client.AWSMobileClient
import com.lantetra.R
import com.lantetra.marche.main.MainActivity
import com.lantetra.marche.stub.ShellArea
import com.lantetra.marche.testing.StandInBackendRule
import com.lantetra.marche.testing.editTextHinted
import com.lantetra.marche.testing.page
import com.lantetra.marche.testing.startApp
import com.lantetra.marche.testing.waitUntil
import com.lantetra.marche.testing.withText
import com.lantetra.marche.useraccount.UserAccountFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Phone sign-in as a user does it: the sign-in page sends a code to the phone, the code typed on the
 * verification page signs in, and the app logs the user in with the store.
 */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @get:Rule
    val stub = StandInBackendRule()

    private lateinit var shell: ShellArea
    private lateinit var activity: MainActivity
    private val phone = "+919876543210"

    @Before
    fun openTheSignInPage() {
        shell = stub.backend.shell
        activity = startApp("https://www.store.example/ap")
        // Waits for the view too, since requireView throws while the fragment has no view.
        waitUntil("the sign-in page") { page() is SignInFragment && page()?.view != null }
        page()!!.requireView().editTextHinted("Phone number").setText(phone)
        page()!!.requireView().withText("Continue").performClick()
        waitUntil("the verification page") { page() is VerifyOtpFragment && page()?.view != null }
        assertTrue(page()!!.requireView().withText("Verify").isShown)
    }

    private fun page(): Fragment? = activity.page()

    private fun typeCode(code: String) {
        page()!!.requireView().findViewById<EditText>(R.id.otp_input).setText(code)
    }

    @Test
    fun theCodeSentToThePhoneSignsTheUserIn() {
        // The AWSMobileClient on the test classpath gives the code it sent to this phone.
        typeCode(AWSMobileClient.lastCodeSentTo(phone))

        waitUntil("the account page") { page() is UserAccountFragment }
        // logins holds pairs, and first is the phone the store login was made for.
        assertEquals(phone, shell.logins.single().first)
        assertTrue(AuthManager.authToken != null)
    }

    @Test
    fun aLoginThatFailsAfterTheCodeTakesTheProgressAway() {
        // The backend is closed before the code is typed, so the store login after a successful
        // sign-in fails.
        stub.backend.close()
        typeCode(AWSMobileClient.lastCodeSentTo(phone))

        waitUntil("the sign-in") { AuthManager.authToken != null }
        // The progress fragment is found by its "Progress" tag and has to be removed even though
        // the login failed.
        waitUntil("the progress gone") { activity.supportFragmentManager.findFragmentByTag("Progress") == null }
    }

    @Test
    fun aWrongCodeIsRefusedAndMayBeTriedAgain() {
        val sent = AWSMobileClient.lastCodeSentTo(phone)
        // Picks whichever of two fixed codes differs from the one sent, so the typed code is
        // always wrong.
        typeCode(if (sent == "000000") "111111" else "000000")

        waitUntil("the error") {
            page()!!.requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.til_otp)
                .error == "Invalid OTP Please retry"
        }
        assertTrue(shell.logins.isEmpty())
        // The right code still works after the error, so a refusal does not lock the page.
        typeCode(sent)
        waitUntil("the account page") { page() is UserAccountFragment }
    }
}
