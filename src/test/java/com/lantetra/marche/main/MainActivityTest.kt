package com.lantetra.marche.main

import android.content.Intent
import android.content.pm.ShortcutManager
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lantetra.R
import com.fennemex.sdk.SdkSession
import com.lantetra.marche.authentication.AuthManager
import com.lantetra.marche.authentication.SignInFragment
import com.lantetra.marche.home.HomeFragment
import com.lantetra.marche.shared.views.alert.AlertDialogFragment
import com.lantetra.marche.stub.ShellArea
import com.lantetra.marche.stub.StandInBackend
import com.lantetra.marche.testing.StandInBackendRule
import com.lantetra.marche.testing.page
import com.lantetra.marche.testing.startApp
import com.lantetra.marche.testing.texts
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

/**
 * The app shell as a user meets it: MainActivity started from the launcher against the stand-in backend, routes
 * opened as links and taps open them.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val stub = StandInBackendRule()

    private val shell: ShellArea get() = stub.backend.shell

    private fun launch(): MainActivity = startApp().also { activity ->
        waitUntil("the server's tabs") { activity.tabs().menu.size() == 5 }
    }

    private fun MainActivity.tabs(): BottomNavigationView = findViewById(R.id.bottom_navigation)

    @Test
    fun startShowsTheHomePageAndTheServersTabs() {
        val activity = launch()

        waitUntil("the home feed") { activity.window.decorView.texts().contains("Summer sale") }
        assertTrue(stub.backend.requestLog.contains("GET /navigation/v2"))
        assertEquals("hp", MainActivity.currentPageId)
        // the application's start opened the push SDK's session with the app's key
        assertEquals("YOUR_FENNEMEX_ORG_TOKEN", SdkSession.getOrgToken())
    }

    @Test
    fun tappingATabOpensItsPage() {
        val activity = launch()

        activity.tabs().selectedItemId = 4

        // signed out, the account page answers 401 and the app asks the user to sign in
        waitUntil("the sign-in page") { activity.page() is SignInFragment }
    }

    @Test
    fun anExpiredSessionSignsTheUserOut() {
        signInAs("+919876543210")
        val activity = launch()
        shell.clockAhead = 2 * 3600

        activity.router.route("/uap")

        waitUntil("the sign-in page") { activity.page() is SignInFragment }
        assertEquals(null, AuthManager.authToken)
    }

    @Test
    fun theBagTabShowsTheCountTheServerKeeps() {
        val activity = launch()
        shell.bagCount = { 2 }

        activity.router.route("/fn/internal?action=update-navi")

        waitUntil("the badge") { activity.tabs().getBadge(3)?.number == 2 }
    }

    @Test
    fun aDeepLinkOpensOnTopOfHome() {
        val activity = startApp("https://www.store.example/blog/new-season")

        waitUntil("the web page") { activity.page() is WebPageFragment }
        activity.onBackPressed()
        waitUntil("home again") { activity.page() is HomeFragment }
    }

    @Test
    fun aSnackbarRouteShowsItsText() {
        val activity = launch()

        activity.router.route("/fn/internal?action=snackbar&text=Added+to+bag")

        waitUntil("the snackbar") { activity.window.decorView.texts().contains("Added to bag") }
    }

    @Test
    fun shareOpensTheChooserWithTheLink() {
        val activity = launch()

        activity.router.route("/fn/internal?action=share-product&link=https://www.storefront.example/dp?sku=p1")

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://www.storefront.example/dp?sku=p1", sent.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun startAddsTheShopNowShortcut() {
        val activity = launch()

        val shortcuts = activity.getSystemService(ShortcutManager::class.java).dynamicShortcuts
        assertEquals(listOf("hp"), shortcuts.map { it.id })
    }

    @Test
    fun aLinkToAnotherSiteInTheWebPageOpensInTheBrowser() {
        val activity = startApp("https://www.store.example/blog/new-season")
        waitUntil("the web page") { activity.page() is WebPageFragment && activity.page()?.view != null }
        val web = activity.page()!!.requireView().findViewById<WebView>(R.id.webview)
        val tap = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://elsewhere.example/size-guide")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }

        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, tap)

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(tap.url, started.data)
    }

    @Test
    fun anAlertRouteShowsTheServersPopup() {
        val activity = launch()

        activity.router.route("/alertpopup?type=logout")

        waitUntil("the popup") {
            val dialog = activity.supportFragmentManager.findFragmentByTag("AlertDialog") as AlertDialogFragment?
            dialog?.dialog?.window?.decorView?.texts()?.contains("Log out?") == true
        }
    }

    @Test
    fun requestsCarryTheGuestIdAndClientHeaders() {
        launch()

        val headers = shell.menuRequestHeaders.first()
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

        StandInBackend().start().use { other ->
            (activity.window.decorView.withText("Change API endpoint").parent as View).performClick()
            waitUntil("the popup") { activity.supportFragmentManager.findFragmentByTag("progress dialog")?.view != null }
            val popup = activity.supportFragmentManager.findFragmentByTag("progress dialog")!!.requireView()
            popup.findViewById<EditText>(R.id.et_url).setText(other.baseUrl)
            popup.findViewById<View>(R.id.b_save).performClick()

            activity.router.route("/hp?refresh=false")
            waitUntil("the home page from the other server") { other.requestLog.any { it.startsWith("GET /hp") } }
        }
    }
}
