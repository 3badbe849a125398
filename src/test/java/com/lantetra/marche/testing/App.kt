package com.lantetra.marche.testing

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.amazonaws.mobile.client.AWSMobileClient
import com.lantetra.R
import com.lantetra.marche.authentication.AuthManager
import com.lantetra.marche.home.HomeFragment
import com.lantetra.marche.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts MainActivity as the launcher does and waits for the home page, or, given a [link], opens the app from
 * that link (https://www.store.example/<page>?...) as a deep link does and waits for the app to route it.
 * The user has allowed notifications before, so the start asks for no permission.
 */
fun startApp(link: String? = null): MainActivity {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    val intent = if (link == null) Intent(Intent.ACTION_MAIN) else Intent(Intent.ACTION_VIEW, Uri.parse(link))
    intent.setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java)
    val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    waitUntil("the app to show a page") { activity.page()?.view != null && (link != null || activity.page() is HomeFragment) }
    return activity
}

/** The page on top of the back stack */
fun MainActivity.page(): Fragment? = supportFragmentManager.findFragmentById(R.id.container)

/** Every text in the view's tree, visible or not, in layout order */
fun View.texts(): List<String> = when (this) {
    is TextView -> listOf(text.toString())
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/** The first TextView (or button) showing [text] */
fun View.withText(text: String): View = when {
    this is TextView && this.text.toString() == text -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { runCatching { getChildAt(it).withText(text) }.getOrNull() }
        ?: throw NoSuchElementException(text)
    else -> throw NoSuchElementException(text)
}

/** The view and every view in its tree, in layout order */
fun View.views(): List<View> =
    listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).views() } else emptyList()

/** Every EditText in the view's tree, in layout order */
fun View.editTexts(): List<EditText> = views().filterIsInstance<EditText>()

/** The first EditText in the view's tree with the hint [hint] */
fun View.editTextHinted(hint: String): EditText = editTexts().first { it.hint?.toString() == hint }

/** The view or the nearest view around it that takes taps */
fun View.tappable(): View = if (isClickable) this else (parent as View).tappable()

/** Touches the middle of the view as a finger does: the touch goes to whatever view lies on top at that point */
fun View.touch() {
    val at = IntArray(2).also { getLocationInWindow(it) }
    listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
        rootView.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, it, at[0] + width / 2f, at[1] + height / 2f, 0))
    }
}

/** Whether the page shows [text] */
fun MainActivity.shows(text: String) = page()?.view?.texts()?.contains(text) == true

/** Taps [text] on the page as a user does: the nearest view around it that takes taps */
fun MainActivity.tap(text: String) = page()!!.requireView().withText(text).tappable().performClick()

/** Signs the user with [phone] in through the sign-in service's OTP, as the sign-in page does */
fun signInAs(phone: String) {
    AuthManager.signIn(phone)
    AuthManager.verifyOtp(AWSMobileClient.lastCodeSentTo(phone), phone)
}
