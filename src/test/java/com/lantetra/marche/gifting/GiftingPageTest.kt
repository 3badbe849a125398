/*
 * Drives the gifting page under Robolectric against the backend from StandInBackendRule, opening
 * the app at the gifting URL or routing to it. Each test waits with waitUntil before asserting.
 * The heart test checks both the GiftingViewModel state and the backend's wishlist, then breaks
 * the base URL to see a failed request leave the page in place. Other tests follow an occasion
 * circle to its listing and check the error page and its way back home.
 */
package com.lantetra.marche.gifting

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.lantetra.R
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.listing.ListingPageFragment
import com.lantetra.marche.testing.StandInBackendRule
import com.lantetra.marche.testing.page
import com.lantetra.marche.testing.shows
import com.lantetra.marche.testing.startApp
import com.lantetra.marche.testing.texts
import com.lantetra.marche.testing.touch
import com.lantetra.marche.testing.touchOnScreen
import com.lantetra.marche.testing.leavesTheErrorPage
import com.lantetra.marche.testing.waitUntil
import com.lantetra.marche.testing.withText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import com.lantetra.marche.home.HomeFragment

/**
 * The gifting storefront: its sections and product cards, whose heart the server's answer updates; an occasion's
 * circle opens that occasion's gifts.
 */
@RunWith(RobolectricTestRunner::class)
class GiftingPageTest {
    /**
     * Each test gets the rule's backend, whose requestLog and content.wishlist the assertions
     * read.
     */
    @get:Rule
    val stub = StandInBackendRule()

    @Test
    fun theHeartOnAGiftTakesTheServersState() {
        val activity = startApp("https://www.store.example/gifting")
        waitUntil("the gifts") { activity.page() is GiftingFragment && activity.page()!!.requireView().texts().containsAll(listOf("Gifts by occasion", "Linen shirt")) }

        activity.page()!!.requireView().findViewById<View>(R.id.image_button).performClick()

        waitUntil("the server's heart on the card") {
            // Uses the fragment as the ViewModel owner, so this reads the same GiftingViewModel
            // the page uses.
            val model = ViewModelProvider(activity.page()!!).get(GiftingViewModel::class.java).getState().value
            // Looks at the second feed section and its first product, and passes only once that
            // icon path ends in heart-filled.png.
            model?.data?.feed?.get(1)?.layoutContent?.productsFeed?.first()?.button?.icon?.endsWith("heart-filled.png") == true
        }
        // The backend wishlist holds exactly c1, so one add reached the server.
        assertEquals(setOf("c1"), stub.backend.content.wishlist)

        // with the store out of reach, a finger on the heart leaves the page as it is
        ApiClient.saveBaseUrl("http://127.0.0.1:1/")
        activity.page()!!.requireView().findViewById<View>(R.id.image_button).touchOnScreen()
        // A log under the Route tag marks the failed request's end; without this wait, the next
        // check could run before it.
        waitUntil("the failed request's end") { ShadowLog.getLogsForTag("Route").isNotEmpty() }
        assertTrue(activity.page() is GiftingFragment)
    }

    @Test
    fun anOccasionsCircleOpensItsGifts() {
        val activity = startApp("https://www.store.example/gifting")
        waitUntil("the occasions") { activity.page() is GiftingFragment && activity.shows("Birthday") }
        // The circle's image was fetched from the backend, matched by the start of the logged
        // request line.
        assertTrue(stub.backend.requestLog.any { it.startsWith("GET /img/gift-birthday.png") })

        (activity.page()!!.requireView().withText("Birthday").parent as View).findViewById<View>(R.id.avatar_image).touch()

        waitUntil("the birthday gifts") { activity.page() is ListingPageFragment && activity.shows("Canvas tote") }
        // Linen shirt's absence shows the listing holds only the birthday gifts, not the whole
        // storefront.
        assertFalse(activity.shows("Linen shirt"))
    }

    @Test
    fun withTheStoreOutOfReachThePageShowsTheErrorAndBackLeavesIt() {
        val activity = startApp()
        ApiClient.saveBaseUrl("http://127.0.0.1:1/")
        activity.router.route("/gifting")

        activity.leavesTheErrorPage(GiftingFragment::class.java)
        waitUntil("the home page again") { activity.page() is HomeFragment }
    }
}
