/*
 * Covers TrendingFragment in two tests. The first opens the trending-offers link, waits for the
 * offer list, and checks that no shown MaterialButton has blank text. It then taps SHOP NOW and
 * expects a listing that shows the offer's product and not another one. The second points the API
 * at a local port where nothing answers and expects the error text on the same page.
 */
package com.lantetra.marche.trending

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.lantetra.R
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.listing.ListingPageFragment
import com.lantetra.marche.testing.StandInBackendRule
import com.lantetra.marche.testing.page
import com.lantetra.marche.testing.shows
import com.lantetra.marche.testing.startApp
import com.lantetra.marche.testing.texts
import com.lantetra.marche.testing.touchOnScreen
import com.lantetra.marche.testing.views
import com.lantetra.marche.testing.waitUntil
import com.lantetra.marche.testing.withText
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The trending offers page: the server's offer banners, and its call to action opens the listing of the products on
 * offer.
 */
@RunWith(RobolectricTestRunner::class)
class TrendingPageTest {
    @get:Rule
    val stub = StandInBackendRule()

    @Test
    fun theOffersShowAndTheirButtonOpensTheListing() {
        val activity = startApp("https://www.store.example/trendingOffers")
        // page() can be the fragment before its view exists, and requireView on the next line
        // needs both conditions to hold.
        waitUntil("the offers") { activity.page() is TrendingFragment && activity.page()!!.view != null }
        val list = activity.page()!!.requireView().findViewById<RecyclerView>(R.id.rv_trending_offer)
        waitUntil("the first offer") { list.texts().contains("Flat 40% off footwear") }
        // The run block scrolls the list 200 pixels and yields false, so each failed check scrolls
        // once more until a row with SHOP NOW is bound.
        waitUntil("the offers' button") { list.texts().contains("SHOP NOW") || run { list.scrollBy(0, 200); false } }

        // the page's foot holds no button without a word
        assertTrue(activity.page()!!.requireView().views().none { it is MaterialButton && it.isShown && it.text.isBlank() })

        list.withText("SHOP NOW").touchOnScreen()

        waitUntil("the offers listing") { activity.page() is ListingPageFragment && activity.shows("Red sneakers") }
        // The listing holds the products on offer only, so a product outside the offer must be
        // absent.
        assertFalse(activity.shows("Linen shirt"))
    }

    @Test
    fun withTheStoreOutOfReachThePageShowsAnError() {
        val activity = startApp()
        // The base URL is changed after startApp has launched, so only the route below goes to the
        // unreachable address.
        ApiClient.saveBaseUrl("http://127.0.0.1:1/")
        activity.router.route("/trendingOffers")

        waitUntil("the error") { activity.page() is TrendingFragment && activity.shows("Something Unexpected Happened") }
    }
}
