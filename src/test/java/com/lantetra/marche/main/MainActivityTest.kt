/*
 * Tests MainActivity as the app's shell: the bottom navigation, the router's routes and functions,
 * deep links, web links, alerts, system services and request headers, all against the backend
 * served by StandInBackendRule. Most tests start through launch, which waits until the server's
 * five-tab menu has replaced the bundled one. Server-side behaviour is set through the shell and
 * bag areas before the route that reads it is fired. Effects are checked through Robolectric
 * shadows, such as the next started activity, the web view's client or the main looper's clock, or
 * through the backend's recorded requests.
 */
package com.lantetra.marche.main

import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.ShortcutManager
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lantetra.R
import com.fennemex.sdk.SdkSession
import com.lantetra.marche.authentication.AuthManager
import com.lantetra.marche.authentication.SignInFragment
import com.lantetra.marche.core.router.BottomBarRoute
import com.lantetra.marche.gifting.GiftingFragment
import com.lantetra.marche.home.HomeFragment
import com.lantetra.marche.shared.views.alert.AlertDialogFragment
import com.lantetra.marche.stub.ShellArea
import com.lantetra.marche.stub.StandInBackend
import com.lantetra.marche.testing.StandInBackendRule
import com.lantetra.marche.testing.editTextHinted
import com.lantetra.marche.testing.page
import com.lantetra.marche.testing.shows
import com.lantetra.marche.testing.tap
import com.lantetra.marche.testing.startApp
import com.lantetra.marche.testing.texts
import com.lantetra.marche.testing.touch
import com.lantetra.marche.testing.turnScreen
import com.lantetra.marche.testing.views
import com.lantetra.marche.testing.withText
import com.lantetra.marche.testing.waitUntil
import com.lantetra.marche.testing.signInAs
import com.lantetra.marche.testing.scrollTo
import com.lantetra.marche.webpage.WebPageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The app shell as a user meets it: MainActivity started from the launcher against the stand-in backend, routes
 * opened as links and taps open them.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Serves the shell's menu, session, bag and push SDK endpoints and records what each request
     * carried.
     */
    @get:Rule
    val stub = StandInBackendRule()

    /**
     * A getter, so each read reaches the current test's backend.
     */
    private val shell: ShellArea get() = stub.backend.shell

    /**
     * The size check tells the server's menu apart from the bundled one; taps and badges made
     * earlier could land on the wrong menu.
     */
    private fun launch(): MainActivity = startApp().also { activity ->
        waitUntil("the server's tabs") { activity.tabs().menu.size() == 5 }
    }

    private fun MainActivity.tabs(): BottomNavigationView = findViewById(R.id.bottom_navigation)

    @Test
    fun startShowsTheHomePageAndTheServersTabs() {
        val activity = launch()

        waitUntil("the home feed") { activity.window.decorView.texts().contains("Summer sale") }
        assertTrue(stub.backend.requestLog.contains("GET /navigation/v2"))
        // currentPageId is read from the MainActivity class itself, so it shows which page the
        // shell last opened.
        assertEquals("hp", MainActivity.currentPageId)
        // the application's start opened the push SDK's session with the app's key and registered the device
        assertEquals("YOUR_FENNEMEX_ORG_TOKEN", SdkSession.getOrgToken())
        // The device counts as registered once the backend's push SDK area holds the SDK's device
        // id.
        waitUntil("the SDK's initial data") { stub.backend.fennemex.devices.containsKey(SdkSession.getDeviceId()) }
    }

    @Test
    fun eachTabShowsItsOwnPicture() {
        launch()
        // a first start may keep the bundled menu, which names no pictures, over the store's; the next start reads the store's
        val tabs = startApp().tabs()

        waitUntil("the store's tab pictures") { tabs.menu.size() == 5 && (0 until 5).all { tabs.menu.getItem(it).icon is BitmapDrawable } }
        // the bar's tint paints each picture's shape: a word on a clear ground, not one block alike for every tab
        val shapes = (0 until 5).map { i ->
            val picture = (tabs.menu.getItem(i).icon as BitmapDrawable).bitmap
            // Reads every pixel and keeps only its alpha byte (ushr 24), which is the shape the
            // bar's tint will paint.
            IntArray(picture.width * picture.height).also { picture.getPixels(it, 0, picture.width, 0, 0, picture.width, picture.height) }
                .map { it ushr 24 }
        }
        // A clear top-left pixel on the first picture means the picture is not a filled block.
        assertEquals(0, shapes[0][0])
        // Five different alpha maps for five tabs, so no two tabs share the same shape.
        assertEquals(5, shapes.distinct().size)
    }

    @Test
    fun tappingATabOpensItsPage() {
        val activity = launch()

        // Selects the menu item whose id is 4, as a tap on that tab would.
        activity.tabs().selectedItemId = 4

        // signed out, the account page is the guest's, with a row that opens sign-in
        waitUntil("the guest's account page") { activity.shows("Hello, guest") && activity.shows("Sign in") }
    }

    @Test
    fun anExpiredSessionSignsTheUserOut() {
        signInAs("+919876543210")
        val activity = launch()
        // Moves the shell's clockAhead to 7200 seconds (2 × 3600, two hours), after which the next
        // account route must find the session over.
        shell.clockAhead = 2 * 3600

        activity.router.route("/uap")

        waitUntil("the sign-in page") { activity.page() is SignInFragment }
        // Signing out must also clear the stored token.
        assertEquals(null, AuthManager.authToken)
    }

    @Test
    fun theBagTabShowsTheCountTheServerKeeps() {
        val activity = launch()
        // bagCount is a function, so the backend works out the count when the menu is fetched
        // again.
        shell.bagCount = { 2 }

        // The update-navi function makes the shell fetch the navigation again and so pick up the
        // new count.
        activity.router.route("/fn/internal?action=update-navi")

        waitUntil("the badge") { activity.tabs().getBadge(3)?.number == 2 }
    }

    @Test
    fun theBarHiddenAndShownInOneTurnStaysShown() {
        val activity = launch()

        // Hide and show are sent back to back, in the same turn of the main thread.
        activity.onFunction(BottomBarRoute(false))
        activity.onFunction(BottomBarRoute(true))

        // Runs all work posted for the next second, so a delayed hide left over from the first
        // call would have run by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.VISIBLE, activity.tabs().visibility)
    }

    @Test
    fun aDeepLinkOpensOnTopOfHome() {
        val activity = startApp("https://www.store.example/blog/new-season")

        waitUntil("the web page") { activity.page() is WebPageFragment }
        // Back from a deep-linked page must land on home, so home was opened under it.
        activity.onBackPressed()
        waitUntil("home again") { activity.page() is HomeFragment }
    }

    @Test
    fun aSnackbarRouteShowsItsText() {
        val activity = launch()

        // The + signs in the query stand for spaces, so the snackbar must show "Added to bag".
        activity.router.route("/fn/internal?action=snackbar&text=Added+to+bag")

        waitUntil("the snackbar") { activity.window.decorView.texts().contains("Added to bag") }
    }

    @Test
    fun theBagsShareOpensTheChooserWithItsLinks() {
        // One item in the bag, so the share text holds a line for that product.
        stub.backend.bag.add("p1", "Linen shirt", "M", price = 899, mrp = 1299)
        val activity = startApp("https://www.store.example/bp")
        waitUntil("the bag's share button") { activity.shows("Share") }

        activity.tap("Share")

        // The share opens no screen of the app; it starts the system chooser, which the shadow
        // records.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real share intent in EXTRA_INTENT.
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // Each item is listed as its name, a colon, a new line and its product link with the app's
        // source tag.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Linen shirt:\nhttps://www.store.example/dp?sku=p1&utm_source=android"))
    }

    @Test
    fun aCopyRouteCopiesItsText() {
        val activity = launch()

        activity.router.route("/fn/internal?action=copytoclipboard&text=SAVE10")

        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        // The route's text must be the clipboard's first item.
        assertEquals("SAVE10", clipboard.primaryClip!!.getItemAt(0).text)
    }

    @Test
    fun startAddsTheShopNowShortcut() {
        val activity = launch()

        val shortcuts = activity.getSystemService(ShortcutManager::class.java).dynamicShortcuts
        // Exactly one dynamic shortcut, with id hp.
        assertEquals(listOf("hp"), shortcuts.map { it.id })
        assertEquals("www.store.example", shortcuts[0].intent!!.data!!.host)
    }

    /** Opens the web page of [link] and taps a link to [url] in it */
    private fun tapInWebPage(link: String, url: String): MainActivity {
        // The page is opened from the link, as a deep link would open it.
        val activity = startApp(link)
        waitUntil("the web page") { activity.page() is WebPageFragment && activity.page()?.view != null }
        val web = activity.page()!!.requireView().findViewById<WebView>(R.id.webview)
        // The web view must load the very link it was opened with.
        assertEquals(link, shadowOf(web).lastLoadedUrl)
        // The request looks like a user's tap in the main frame: a GET with a gesture and no
        // redirect.
        val tap = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // Calls the app's web view client directly, as WebView would when the tapped link starts
        // to load.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, tap)
        return activity
    }

    @Test
    fun aLinkToAnotherSiteInTheWebPageOpensInTheBrowser() {
        val activity = tapInWebPage("https://www.store.example/blog/new-season", "https://elsewhere.example/size-guide")

        // A link to another site must leave the app through an ACTION_VIEW intent for that
        // address.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(Uri.parse("https://elsewhere.example/size-guide"), started.data)
    }

    @Test
    fun aStoreLinkInTheWebPageOpensItsScreen() {
        val activity = tapInWebPage("https://www.store.example/lookbook?season=winter", "https://www.store.example/gifting")

        waitUntil("the gifting page") { activity.page() is GiftingFragment }
        // A store link opens its screen in the app, and no outside activity is started.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun anAlertRouteShowsTheServersPopup() {
        val activity = launch()

        activity.router.route("/alertpopup?type=logout")

        waitUntil("the popup") {
            // The popup is looked up by its fragment tag on each pass, and the cast allows null
            // while it is not shown.
            val dialog = activity.supportFragmentManager.findFragmentByTag("AlertDialog") as AlertDialogFragment?
            dialog?.dialog?.window?.decorView?.texts()?.contains("Log out?") == true
        }
    }

    @Test
    fun aMembershipAlertShowsThePlanInTheBag() {
        stub.backend.bag.membership = stub.backend.bag.plans.first()
        val activity = startApp("https://www.store.example/alertMembershipSuccess")

        // A lambda, so each call looks the sheet up again and gives null once it has closed.
        val sheet = { (activity.supportFragmentManager.findFragmentByTag("alertMembershipSuccess") as DialogFragment?)?.dialog?.window?.decorView }
        waitUntil("the alert") { sheet()?.texts()?.contains("Welcome to Annual membership") == true }
        // its close button shows its word, and a finger on it closes the sheet
        sheet()!!.views().single { it.contentDescription == "Close" }.touch()
        waitUntil("the alert closed") { sheet() == null }
    }

    @Test
    fun theScreenTurningWhileAlertsAreOpenClosesThem() {
        stub.backend.bag.membership = stub.backend.bag.plans.first()
        val activity = launch()
        activity.router.route("/alertpopup?type=logout")
        activity.router.route("/alertMembershipSuccess")
        // Takes the activity as an argument because turning the screen gives a new activity with
        // its own fragment manager.
        val alerts = { shown: MainActivity -> listOf("AlertDialog", "alertMembershipSuccess").mapNotNull { shown.supportFragmentManager.findFragmentByTag(it) } }
        // Both alerts must have views, so the turn happens while both are on screen.
        waitUntil("both alerts") { alerts(activity).count { it.view != null } == 2 }

        val turned = activity.turnScreen()

        // After the turn neither tag may be found in the new activity.
        waitUntil("the alerts closed") { alerts(turned).isEmpty() }
    }

    @Test
    fun requestsCarryTheGuestIdAndClientHeaders() {
        launch()

        // Headers of the first menu request, which launch has already made.
        val headers = shell.menuRequestHeaders.first()
        // The guest id sent must be one of those the shell gave out.
        assertTrue(headers["x-guest-id"] in shell.guestIds)
        assertEquals("android", headers["x-client-type"])
        assertEquals("437", headers["x-client-version"])
    }

    @Test
    fun theEndpointPopupPointsTheAppAtAnotherServer() {
        signInAs("+919876543210")
        val activity = launch()
        activity.router.route("/uap")
        waitUntil("the account page") { activity.window.decorView.texts().contains("Hello") }
        activity.scrollTo("Change API endpoint")

        // A second backend, closed when the block ends; the popup points the app at it.
        StandInBackend().start().use { other ->
            (activity.window.decorView.withText("Change API endpoint").parent as View).performClick()
            waitUntil("the popup") { activity.supportFragmentManager.findFragmentByTag("progress dialog")?.view != null }
            val popup = activity.supportFragmentManager.findFragmentByTag("progress dialog")!!.requireView()
            // The popup's field is found by its hint.
            popup.editTextHinted("API base URL").setText(other.baseUrl)
            popup.withText("Save").performClick()

            activity.router.route("/hp?refresh=false")
            // The home route must reach the other backend, so the saved URL is in use.
            waitUntil("the home page from the other server") { other.requestLog.any { it.startsWith("GET /hp") } }
        }
    }
}
