/*
 * Opens the cp link and waits for the first tab's categories, marked by "Dresses". Tests then
 * select the second tab or tap a category. They check the texts the page shows, the links the
 * backend's shell records as screen events, and the requests the backend logs.
 */
package com.lantetra.marche.categories

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.lantetra.R
import com.lantetra.marche.testing.StandInBackendRule
import com.lantetra.marche.testing.page
import com.lantetra.marche.testing.shows
import com.lantetra.marche.testing.startApp
import com.lantetra.marche.testing.texts
import com.lantetra.marche.testing.waitUntil
import com.lantetra.marche.listing.ListingPageFragment
import com.lantetra.marche.testing.withText
import com.lantetra.marche.testing.tappable
import com.lantetra.marche.testing.views
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The categories tab: the active tab's categories, another tab's on a tap, each name on the first screen.
 */
@RunWith(RobolectricTestRunner::class)
class CategoryPageTest {
    @get:Rule
    val stub = StandInBackendRule()

    @Test
    fun tappingATabShowsItsCategories() {
        val activity = startApp("https://www.store.example/cp")
        // The ?. chain and == true let the wait pass over the moment before the page's view
        // exists.
        waitUntil("the categories") { activity.page() is CategoryPageFragment && activity.page()!!.view?.texts()?.contains("Dresses") == true }

        val tabs = activity.page()!!.requireView().views().filterIsInstance<TabLayout>().first()
        // Index 1 is the second tab, expected to hold the men's categories.
        tabs.getTabAt(1)!!.select()

        waitUntil("the men's categories") { activity.page()!!.requireView().texts().contains("Shirts") }
        // "Dresses" gone shows the men's list replaced the women's instead of adding to it.
        assertFalse(activity.page()!!.requireView().texts().contains("Dresses"))
    }

    @Test
    fun tappingATabRoutesThatTabsLink() {
        val activity = startApp("https://www.store.example/cp")
        waitUntil("the categories") { activity.page() is CategoryPageFragment && activity.page()!!.view?.texts()?.contains("Dresses") == true }

        activity.page()!!.requireView().views().filterIsInstance<TabLayout>().first().getTabAt(1)!!.select()

        // A lambda, so each check reads the events recorded so far rather than a copy taken before
        // the tap.
        val links = { stub.backend.shell.screenEvents.map { it["link"] } }
        waitUntil("the men's tab link") { "/fn/cp?action=tab-view&tab=men" in links() }
        // Checked after the men's link arrives: selecting a tab must not also report the tab that
        // was already showing.
        assertFalse("/fn/cp?action=tab-view&tab=women" in links())
    }

    @Test
    fun tappingACategoryOpensItsListing() {
        val activity = startApp("https://www.store.example/cp")
        waitUntil("the categories") { activity.page() is CategoryPageFragment && activity.page()!!.view != null }
        val list = activity.page()!!.requireView().findViewById<RecyclerView>(R.id.rv_cp_list)
        // "Tops" must appear without any scrolling, as the class comment's first screen demands.
        waitUntil("the tops, unscrolled") { list.texts().contains("Tops") }

        list.withText("Tops").tappable().performClick()

        waitUntil("the listing") { activity.page() is ListingPageFragment && activity.shows("Striped tee") }
        // The listing must have been requested for the tapped category, not merely shown.
        assertTrue(stub.backend.requestLog.any { it.contains("category=tops") })
    }
}
