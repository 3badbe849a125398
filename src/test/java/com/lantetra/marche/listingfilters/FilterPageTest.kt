/*
 * Tests the filter page reached from a listing's floating filter button, with the backend from
 * StandInBackendRule supplying products and logging requests. openFilters shares the path in: it
 * checks the button's picture and word, touches it and waits for the colour values to show. The
 * tests then tap values or a sort option and check which products the listing shows afterwards, or
 * which filter query the log recorded. The last test cuts the store off only after the button is
 * ready, so just the filter page's own load fails.
 */
package com.lantetra.marche.listingfilters

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import com.lantetra.R
import com.lantetra.marche.listing.ListingPageFragment
import com.lantetra.marche.main.MainActivity
import com.lantetra.marche.testing.StandInBackendRule
import com.lantetra.marche.testing.page
import com.lantetra.marche.testing.startApp
import com.lantetra.marche.testing.texts
import com.lantetra.marche.testing.leavesTheErrorPage
import com.lantetra.marche.testing.waitUntil
import com.lantetra.marche.testing.shows
import com.lantetra.marche.testing.tap
import com.lantetra.marche.testing.touch
import java.net.URLDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.lantetra.marche.core.network.ApiClient

/**
 * The filter page as a user meets it: opened from a listing's filter button, a value picked (APPLY waits for one),
 * applied.
 */
@RunWith(RobolectricTestRunner::class)
class FilterPageTest {
    /**
     * Serves the listing and the filters and logs each request's path and query.
     */
    @get:Rule
    val stub = StandInBackendRule()

    /**
     * Returns the activity with the filter page open and its colour values shown.
     */
    private fun openFilters(): MainActivity = startApp("https://www.store.example/lp?category=sale").also { activity ->
        waitUntil("the listing") { activity.shows("Linen shirt") }
        // The filter button is found in the listing page's own view, not the whole window.
        val filter = activity.page()!!.requireView().findViewById<ImageView>(R.id.floating_button)
        // its picture is its word on a clear ground, which its white tint leaves readable (a plain picture turned a white block)
        waitUntil("the filter button's picture") { filter.drawable is BitmapDrawable }
        assertEquals("Filter", filter.contentDescription)
        // ushr 24 takes the alpha byte of the top-left pixel; 0 means that corner is clear, so the
        // tint cannot fill the whole square.
        assertEquals(0, (filter.drawable as BitmapDrawable).bitmap.getPixel(0, 0) ushr 24)
        // A finger event rather than performClick, so a view lying over the button would take the
        // touch.
        filter.touch()
        // "Red" shows only once the filter values have loaded.
        waitUntil("the filter page") { activity.page() is FilterFragment && activity.shows("Red") }
    }

    @Test
    fun aPickedColourFiltersTheListing() {
        val activity = openFilters()
        val apply = activity.page()!!.requireView().findViewById<View>(R.id.apply_button)
        // APPLY stays off until a value is picked.
        assertFalse(apply.isEnabled)

        activity.tap("Red")
        waitUntil("APPLY on") { apply.isEnabled }
        apply.performClick()

        // A red product showing and the shirt gone means the listing was reloaded with the colour
        // filter.
        waitUntil("the filtered listing") { activity.page() is ListingPageFragment && activity.shows("Red scarf") }
        assertFalse(activity.shows("Linen shirt"))
    }

    @Test
    fun aColourTappedAgainIsDropped() {
        val activity = openFilters()

        activity.tap("Red")
        activity.tap("White")
        // Red, then White, then Red again leaves only White picked.
        activity.tap("Red")
        activity.page()!!.requireView().findViewById<View>(R.id.apply_button).performClick()

        waitUntil("the filtered listing") { activity.page() is ListingPageFragment && activity.shows("Linen shirt") }
        assertFalse(activity.shows("Red sneakers"))
        // The log holds encoded query text, so it is decoded before the filter string is looked
        // for.
        assertTrue(stub.backend.requestLog.any { URLDecoder.decode(it, "UTF-8").contains("filters=color~white,selected~color") })
    }

    @Test
    fun aSortOptionOrdersTheListing() {
        val activity = openFilters()

        // The SORT tab shows the sort options, which are then applied with a single tap.
        activity.tap("SORT")
        waitUntil("the sort options") { activity.shows("Price: low to high") }
        activity.tap("Price: low to high")

        waitUntil("the sorted listing") { activity.page() is ListingPageFragment && activity.shows("Canvas tote") }
        // texts() gives the page's strings in view order, so keeping just these four names shows
        // their order on screen.
        val names = activity.page()!!.requireView().texts().filter { it in listOf("Canvas tote", "Striped tee", "Linen shirt", "Denim jacket") }
        // Exactly these two, in this order: the cheaper ones come first and the other two are not
        // among the texts.
        assertEquals(listOf("Canvas tote", "Striped tee"), names)
    }

    @Test
    fun withTheStoreOutOfReachTheFilterPageShowsTheErrorAndBackLeavesIt() {
        val activity = startApp("https://www.store.example/lp?category=sale")
        waitUntil("the listing") { activity.shows("Linen shirt") }
        val filter = activity.page()!!.requireView().findViewById<ImageView>(R.id.floating_button)
        waitUntil("the filter button's picture") { filter.drawable is BitmapDrawable }
        // The store is cut off only after the listing and the button's picture have loaded, so the
        // filter page's own request is the one that fails.
        ApiClient.saveBaseUrl("http://127.0.0.1:1/")
        filter.touch()

        // The shared check expects the error page over FilterFragment and presses Back on it.
        activity.leavesTheErrorPage(FilterFragment::class.java)
        waitUntil("the listing again") { activity.page() is ListingPageFragment }
    }
}
