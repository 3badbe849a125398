package com.lantetra.marche.testing

import android.Manifest
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.amazonaws.mobile.client.AWSMobileClient
import com.lantetra.R
import com.lantetra.marche.address.manageaddress.ManageAddressFragment
import com.lantetra.marche.authentication.AuthManager
import com.lantetra.marche.home.HomeFragment
import com.lantetra.marche.main.MainActivity
import com.lantetra.marche.ordersummary.OrderSummaryFragment
import com.lantetra.marche.shared.views.error.ErrorPageItem
import com.lantetra.marche.stub.AccountArea
import com.lantetra.marche.stub.StandInBackend
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers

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

/** Turns the screen as a user does: Android rebuilds the activity and the fragments it holds and shows its window; returns the rebuilt activity */
fun MainActivity.turnScreen(): MainActivity {
    val turned = Configuration(resources.configuration).apply {
        orientation = if (orientation == Configuration.ORIENTATION_LANDSCAPE) Configuration.ORIENTATION_PORTRAIT else Configuration.ORIENTATION_LANDSCAPE
    }
    return ReflectionHelpers.getField<ActivityController<MainActivity>>(shadowOf(this), "controller").configurationChange(turned).visible().get()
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

/** Brings the view fully on screen, as the user scrolls, and touches it */
fun View.touchOnScreen() {
    requestRectangleOnScreen(Rect(0, 0, width, height), true)
    waitUntil("the view on screen") { !isLayoutRequested }
    touch()
}

/** Where the view lies in its window */
fun View.onScreen() = IntArray(2).also { getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + width, it[1] + height) }

/** Whether the view lies whole on screen, as the user sees it without scrolling */
fun View.isWholeOnScreen() = Rect().let { getGlobalVisibleRect(it) && it.width() == width && it.height() == height }

/** Whether the page shows [text] */
fun MainActivity.shows(text: String) = page()?.view?.texts()?.contains(text) == true

/** The store's error for what it does not hold: a page of [type] shows [title] whole and [description], and a finger on Back leaves it */
fun MainActivity.leavesTheStoresError(type: Class<out Fragment>, title: String, description: String) {
    waitUntil("the store's error") { type.isInstance(page()) && shows(description) }
    val page = page()!!
    page.requireView().withText(title).let { org.junit.Assert.assertTrue(it.isShown && it.isWholeOnScreen()) }

    page.requireView().views().single { it.isShown && it.contentDescription == "Back" }.touch()
    waitUntil("the page left") { page() !== page }
}

/** The error page's row as the page shows it, or null */
fun MainActivity.errorPage(): View? = page()?.view?.views()?.firstOrNull {
    it.isShown && (it.parent as? RecyclerView)?.getChildViewHolder(it) is ErrorPageItem.ErrorPageViewHolder
}

/** A page of [type] shows the error page, and a finger on its Back leaves it */
fun MainActivity.leavesTheErrorPage(type: Class<out Fragment>) {
    waitUntil("the error page") { type.isInstance(page()) && errorPage() != null }
    val page = page()!!
    errorPage()!!.views().single { it.isShown && it.contentDescription == "Back" }.touch()
    waitUntil("the page left") { page() !== page }
}

/** Taps [text] on the page as a user does: the nearest view around it that takes taps */
fun MainActivity.tap(text: String) = page()!!.requireView().withText(text).tappable().performClick()

/** Signs the user with [phone] in through the sign-in service's OTP, as the sign-in page does */
fun signInAs(phone: String) {
    AuthManager.signIn(phone)
    AuthManager.verifyOtp(AWSMobileClient.lastCodeSentTo(phone), phone)
}

/** Signs [phone] in with one saved address, Asha Rao's at 12 MG Road, as the add-address form leaves it */
fun StandInBackend.signInWithAddress(phone: String = "+919876543210") {
    signInAs(phone)
    account.addresses(phone) += AccountArea.SavedAddress("a1", mapOf("name" to "Asha Rao", "phone" to phone.takeLast(10),
        "pincode" to "560001", "city" to "Bengaluru", "state" to "Karnataka", "street" to "12 MG Road", "locality" to "Ashok Nagar"))
}

/** On the addresses page that checkout opens, touches DELIVER HERE on the address and waits for the order summary */
fun MainActivity.deliverHere() {
    waitUntil("the addresses") { page() is ManageAddressFragment && page()!!.view?.findViewById<RecyclerView>(R.id.rv_map_addresses) != null }
    page()!!.requireView().findViewById<RecyclerView>(R.id.rv_map_addresses).scrollTo("DELIVER HERE")
        .touchOnScreen()
    waitUntil("the order summary") { page() is OrderSummaryFragment && shows("PLACE ORDER") }
}
