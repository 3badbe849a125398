/*
 * Drives MainActivity's account tab against the backend from StandInBackendRule. openAccount signs
 * in, waits for the five tabs the server sends, selects the account item and waits until the phone
 * shows on the page. The tests cover the header and the membership card through joining, the bag,
 * checkout and My orders. They also cover the avatar's QR sheet, the base-URL popup across a
 * screen turn, and error pages from an unreachable or failing server. The rest cover a guest's
 * sign-in row with back navigation, and logging out through its popup. The helpers at the foot
 * inspect the header and drive the log-out popup.
 */
package com.lantetra.marche.useraccount

import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lantetra.R
import com.lantetra.marche.authentication.AuthManager
import com.lantetra.marche.authentication.SignInFragment
import com.lantetra.marche.bag.BagFragment
import com.lantetra.marche.checkoutstatus.CheckoutStatusFragment
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.home.HomeFragment
import com.lantetra.marche.main.MainActivity
import com.lantetra.marche.myorders.MyOrdersFragment
import com.lantetra.marche.orderdetails.OrderDetailsFragment
import com.lantetra.marche.shared.views.alert.AlertDialogFragment
import com.lantetra.marche.stub.StandInBackend
import com.lantetra.marche.testing.StandInBackendRule
import com.lantetra.marche.testing.deliverHere
import com.lantetra.marche.testing.page
import com.lantetra.marche.testing.startApp
import com.lantetra.marche.testing.texts
import com.lantetra.marche.testing.waitUntil
import com.lantetra.marche.testing.withText
import com.lantetra.marche.testing.signInAs
import com.lantetra.marche.testing.signInWithAddress
import com.lantetra.marche.testing.scrollTo
import com.lantetra.marche.testing.shows
import com.lantetra.marche.testing.tappable
import com.lantetra.marche.testing.touch
import com.lantetra.marche.testing.touchOnScreen
import com.lantetra.marche.testing.turnScreen
import com.lantetra.marche.testing.views
import com.lantetra.marche.useraccount.view.QrCodeBottomSheet
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetAddress

/** The account tab of a signed-in user: the menu, the membership card, the QR code sheet and logging out; a guest's account tab. */
@RunWith(RobolectricTestRunner::class)
class UserAccountTest {
    @get:Rule
    val stub = StandInBackendRule()

    /**
     * Used both to sign in and as the text expected in the account header.
     */
    private val phone = "+919812345678"

    private fun openAccount(): MainActivity {
        signInAs(phone)
        val activity = startApp()
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
        // The bottom bar fills its menu from the server's answer, so the item count is awaited
        // before selecting one.
        waitUntil("the server's tabs") { tabs.menu.size() == 5 }
        // Sets the selected item directly, without a touch.
        tabs.selectedItemId = 4
        // Waiting for the phone among the page's texts shows the account data has loaded, not only
        // that the fragment is attached.
        waitUntil("the account page") { activity.page() is UserAccountFragment && phone in activity.page()!!.requireView().texts() }
        return activity
    }

    @Test
    fun theAccountTabShowsTheUsersMenu() {
        val activity = openAccount()

        // the header: the greeting and the phone are shown, not only laid out
        for (text in listOf("Hello", phone)) assertTrue(activity.page()!!.requireView().withText(text).isShown)
        // Waits rather than asserts, because the header may still be laying out; any shown
        // TextView with empty text keeps the check false.
        waitUntil("the header with no empty line") { activity.headerHasNoEmptyLine() }
        // Each row is scrolled to in turn, so each must exist somewhere in the page's list.
        for (row in listOf("My wishlist", "Addresses", "Log out")) activity.scrollTo(row)
    }

    @Test
    fun joinOnTheMembershipCardLeadsToAnOrderThatMakesTheUserAMember() {
        // The bag already holds a shirt, so the order placed later carries both the shirt and the
        // plan.
        stub.backend.bag.add("p1", "Linen shirt", "M", price = 899, mrp = 1299)
        stub.backend.signInWithAddress(phone)
        val activity = openAccount()
        // a new user is no member yet; the offer's price is the cheapest of the store's plans
        assertTrue(listOf("Not a member yet", "From \u20B9299 (Six-month membership)").all { activity.page()!!.requireView().withText(it).isShown })

        // the card lies below the header's texts: the list is scrolled to bring JOIN into view, as the user does
        val join = activity.page()!!.requireView().withText("JOIN")
        // With immediate set to true, the scrolling parents are asked to bring the button's whole
        // bounds into view at once.
        join.requestRectangleOnScreen(Rect(0, 0, join.width, join.height), true)
        // getGlobalVisibleRect is true once any part of JOIN is visible; a false isLayoutRequested
        // means the scroll's layout pass has finished before the touch.
        waitUntil("JOIN on screen") { join.getGlobalVisibleRect(Rect()) && !join.isLayoutRequested }
        join.touch()
        // The page is matched by its class's simple name rather than by a class reference.
        waitUntil("the membership page") { activity.page()?.javaClass?.simpleName == "MembershipFragment" && "Annual membership" in activity.page()!!.requireView().texts() }

        // the annual plan goes into the bag, and the order holding it is placed cash on delivery
        activity.page()!!.requireView().withText("ADD ANNUAL MEMBERSHIP TO BAG").touchOnScreen()
        waitUntil("the plan added") { activity.shows("MEMBERSHIP ADDED \u00B7 GO TO BAG") }
        activity.page()!!.requireView().withText("MEMBERSHIP ADDED \u00B7 GO TO BAG").touchOnScreen()
        waitUntil("the bag") { activity.page() is BagFragment && "PROCEED TO CHECKOUT" in activity.window.decorView.texts() }
        activity.window.decorView.withText("PROCEED TO CHECKOUT").touchOnScreen()
        activity.deliverHere()
        activity.window.decorView.withText("PLACE ORDER").touchOnScreen()
        waitUntil("the order placed") { activity.page() is CheckoutStatusFragment && activity.shows("Order placed") }

        // the account now names the plan and offers no JOIN
        activity.page()!!.requireView().withText("CONTINUE SHOPPING").touchOnScreen()
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
        waitUntil("the tabs") { activity.page() is HomeFragment && tabs.isShown }
        (tabs.getChildAt(0) as ViewGroup).getChildAt(4).touch()
        waitUntil("the member's account") { activity.page() is UserAccountFragment && activity.shows("Annual membership") && activity.page()!!.requireView().withText("Annual membership").isShown }
        // shows is checked for absence, so neither the non-member line nor JOIN may remain
        // anywhere on screen.
        assertTrue(listOf("Not a member yet", "JOIN").none { activity.shows(it) })

        // and My orders holds the order: its details list the shirt and the plan
        activity.scrollTo("My orders").touchOnScreen()
        waitUntil("the order in My orders") { activity.page() is MyOrdersFragment && activity.shows("VIEW DETAILS") }
        activity.page()!!.requireView().withText("VIEW DETAILS").touchOnScreen()
        waitUntil("the ordered shirt") { activity.page() is OrderDetailsFragment && activity.shows("Linen shirt") }
        // Finding the plan in the same order's details shows the plan was ordered together with
        // the shirt.
        activity.scrollTo("Annual membership")
    }

    @Test
    fun tappingTheAvatarShowsTheQrCodeAndCloseHidesIt() {
        val page = openAccount().page() as UserAccountFragment

        val avatar = page.requireView().findViewById<ImageView>(R.id.avatar_image)!!
        // The cast fails unless the avatar holds a BitmapDrawable, and the bitmap must be
        // non-null.
        assertNotNull((avatar.drawable as BitmapDrawable).bitmap)
        assertTrue(avatar.isShown)
        avatar.touch()
        // The sheet is expected as the page's first child fragment; a non-null view means it has
        // been created.
        waitUntil("the QR sheet") { (page.childFragmentManager.fragments.firstOrNull() as QrCodeBottomSheet?)?.view != null }
        val sheet = page.childFragmentManager.fragments.first() as QrCodeBottomSheet
        assertNotNull((sheet.binding.imageEnd.drawable as BitmapDrawable).bitmap)
        waitUntil("the code laid out on the sheet") { sheet.binding.imageEnd.isShown && sheet.binding.imageEnd.width > 0 && sheet.binding.imageEnd.height > 0 }

        // imageStart is the sheet's close control here.
        sheet.binding.imageStart.touch()
        // Once the sheet is dismissed, dialog may be null or hidden; "!= true" accepts both.
        waitUntil("the sheet to close") { sheet.dialog?.isShowing != true }
    }

    @Test
    fun theScreenTurningWhileTheEndpointPopupIsOpenShowsThePopupOnce() {
        val activity = openAccount()
        activity.scrollTo("Change API endpoint").tappable().touchOnScreen()
        // The endpoint popup is looked up by the tag "progress dialog"; a non-null view means it
        // has been shown.
        waitUntil("the popup") { activity.supportFragmentManager.findFragmentByTag("progress dialog")?.view != null }

        // turnScreen yields a new activity, and its fragment manager holds whatever fragments were
        // restored.
        val turned = activity.turnScreen()

        // singleOrNull gives null when two BaseUrlPopupFragments exist, so a popup added again
        // after recreation keeps the wait from passing.
        waitUntil("one popup, shown") { turned.supportFragmentManager.fragments.filterIsInstance<BaseUrlPopupFragment>().singleOrNull()?.dialog?.isShowing == true }
    }

    @Test
    fun aFailedLoadShowsTheErrorAndRetryLoadsThePage() {
        signInAs(phone)
        val activity = startApp()
        // Changed after startApp, so the launch succeeds and only the /uap load hits the
        // unreachable address.
        ApiClient.saveBaseUrl("http://127.0.0.1:1/")

        activity.router.route("/uap")
        waitUntil("the error page") { activity.page() is UserAccountFragment && "Something Unexpected Happened" in activity.page()!!.requireView().texts() }
        // Restoring the backend's URL before RETRY lets the retried load succeed.
        ApiClient.saveBaseUrl(stub.backend.baseUrl)
        activity.page()!!.requireView().withText("RETRY").touch()

        waitUntil("the account page") { phone in activity.page()!!.requireView().texts() }
    }

    @Test
    fun anAnswerThatReportsAFailureShowsTheError() {
        signInAs(phone)
        val activity = startApp()
        // a server that answers every request, and so the account, with success false
        val failing = MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) = StandInBackend.json(200, mapOf("success" to false))
            }
            // Port 0 lets the system choose a free port, read back as failing.port.
            start(InetAddress.getByName("127.0.0.1"), 0)
        }
        try {
            ApiClient.saveBaseUrl("http://127.0.0.1:${failing.port}/")

            activity.router.route("/uap")

            waitUntil("the error page") { activity.page() is UserAccountFragment && "Something Unexpected Happened" in activity.page()!!.requireView().texts() }
        } finally {
            // Runs even when the wait fails, so the server does not outlive the test.
            failing.shutdown()
        }
    }

    @Test
    fun aGuestCanLeaveSignInOpenedFromTheAccountTab() {
        val activity = startApp()
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
        waitUntil("the server's tabs") { tabs.menu.size() == 5 }
        (tabs.getChildAt(0) as ViewGroup).getChildAt(4).touch()
        waitUntil("the guest's account page") { activity.page() is UserAccountFragment && activity.shows("Hello, guest") }
        waitUntil("the guest's header with no empty line") { activity.headerHasNoEmptyLine() }

        // the row's icons, which the stand-in does not send, take no room
        val row = activity.scrollTo("Sign in").tappable()
        // Both icons of the Sign in row must collapse to zero height.
        assertTrue(listOf(R.id.left_icon, R.id.right_icon).all { row.findViewById<View>(it).height == 0 })
        row.touch()
        waitUntil("the sign-in page") { activity.page() is SignInFragment }
        // Goes back as the system back key does, through the dispatcher.
        activity.onBackPressedDispatcher.onBackPressed()

        // The bar must be back in full: shown, with a real height and no leftover slide offset.
        waitUntil("the guest's account page with the bar") { activity.page() is UserAccountFragment && activity.shows("Sign in") && tabs.isShown && tabs.height > 0 && tabs.translationY == 0f }
    }

    /** No text in the account header is shown empty, taking a line */
    private fun MainActivity.headerHasNoEmptyLine() = findViewById<View>(R.id.header_layout).let { header ->
        header.isLaidOut && !header.isLayoutRequested && header.views().filterIsInstance<TextView>().none { it.isShown && it.text.isEmpty() }
    }

    /** Taps the account page's log-out row and then [button] in its popup */
    private fun MainActivity.logOutPopup(button: String) {
        scrollTo("Log out").tappable().touchOnScreen()
        // Waits until the dialog's own window lists the button, so the touch below finds a built
        // dialog.
        waitUntil("the popup") { popup()?.dialog?.window?.decorView?.texts()?.contains(button) == true }
        // The button is looked up in the dialog's decor view, not the activity's, since the dialog
        // has its own window.
        popup()!!.dialog!!.window!!.decorView.withText(button).touch()
        waitUntil("the popup to close") { popup()?.dialog?.isShowing != true }
    }

    /**
     * Null when no fragment with the tag "AlertDialog" is present.
     */
    private fun MainActivity.popup() = supportFragmentManager.findFragmentByTag("AlertDialog") as AlertDialogFragment?

    @Test
    fun loggingOutEndsTheSessionAndTheTabOffersSignIn() {
        val activity = openAccount()

        activity.logOutPopup("CANCEL")
        // CANCEL must leave both the page and the auth token as they were.
        assertTrue(activity.page() is UserAccountFragment && AuthManager.authToken != null)
        // The list held before logging out is kept so the check below can tell a newly posted list
        // by identity.
        val tabs = activity.viewModel.navigationItems.value
        activity.logOutPopup("LOG OUT")

        waitUntil("the session to end") { AuthManager.authToken == null }
        // log-out clears the stored menu; the tabs' links come back
        waitUntil("the tabs' links") { activity.viewModel.navigationItems.value.let { it !== tabs && !it.isNullOrEmpty() } }
        // Selects the same item as openAccount does.
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = 4
        waitUntil("the guest's account page") { activity.page() is UserAccountFragment && activity.shows("Sign in") }
    }
}
