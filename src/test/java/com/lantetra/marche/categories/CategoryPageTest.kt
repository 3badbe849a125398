package com.lantetra.marche.categories

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.lantetra.R
import com.lantetra.marche.testing.StandInBackendRule
import com.lantetra.marche.testing.page
import com.lantetra.marche.testing.startApp
import com.lantetra.marche.testing.texts
import com.lantetra.marche.testing.waitUntil
import com.lantetra.marche.listing.ListingPageFragment
import com.lantetra.marche.testing.withText
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The categories tab: the active tab's categories, another tab's on a tap.
 */
@RunWith(RobolectricTestRunner::class)
class CategoryPageTest {
    @get:Rule
    val stub = StandInBackendRule()

    @Test
    fun tappingATabShowsItsCategories() {
        val activity = startApp("https://www.store.example/cp")
        waitUntil("the categories") { activity.page() is CategoryPageFragment && activity.page()!!.view?.texts()?.contains("Dresses") == true }

        val tabs = activity.page()!!.requireView().findTabs()!!
        tabs.getTabAt(1)!!.select()

        waitUntil("the men's categories") { activity.page()!!.requireView().texts().contains("Shirts") }
        assertFalse(activity.page()!!.requireView().texts().contains("Dresses"))
    }

    @Test
    fun tappingACategoryOpensItsListing() {
        val activity = startApp("https://www.store.example/cp")
        waitUntil("the categories") { activity.page() is CategoryPageFragment && activity.page()!!.view != null }
        val list = activity.page()!!.requireView().findViewById<RecyclerView>(R.id.rv_cp_list)
        waitUntil("the tops") { list.texts().contains("Tops") || run { list.scrollBy(0, 200); false } }

        var row: View = list.withText("Tops")
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()

        waitUntil("the listing") { activity.page() is ListingPageFragment }
        assertTrue(stub.backend.requestLog.any { it.contains("category=tops") })
    }

    private fun View.findTabs(): TabLayout? = when (this) {
        is TabLayout -> this
        is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findTabs() }
        else -> null
    }
}
