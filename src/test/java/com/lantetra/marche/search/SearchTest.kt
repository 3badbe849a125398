package com.lantetra.marche.search

import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lantetra.R
import com.lantetra.marche.core.database.AppRoomDatabase
import com.lantetra.marche.details.ProductDetailFragment
import com.lantetra.marche.listing.adapter.ProductListItem
import com.lantetra.marche.listingfilters.popup.ListingFiltersBottomSheet
import com.lantetra.marche.search.adapter.ShimmerSuggestionItem
import com.lantetra.marche.main.MainActivity
import com.lantetra.marche.stub.ListingArea
import com.lantetra.marche.testing.StandInBackendRule
import com.lantetra.marche.testing.page
import com.lantetra.marche.testing.startApp
import com.lantetra.marche.testing.texts
import com.lantetra.marche.testing.waitUntil
import com.lantetra.marche.testing.withText
import com.lantetra.marche.testing.tappable
import com.lantetra.marche.testing.scrollTo
import com.lantetra.marche.testing.shows
import com.lantetra.marche.testing.touch
import com.lantetra.marche.testing.views
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Search as a user does it: the search tab, a typed term, the results, and a result opened.
 */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @get:Rule
    val stub = StandInBackendRule()

    /**
     * Throws if no page is shown; callers use it only after openSearch has waited for the
     * SearchFragment's view.
     */
    private fun MainActivity.results(): RecyclerView = page()!!.requireView().findViewById(R.id.rv_search)

    /**
     * Only rows currently attached to the list are read, and every TextView in them counts, so
     * prices and the no-match message appear here as well as product names.
     */
    private fun MainActivity.resultNames(): List<String> =
        results().let { list -> (0 until list.childCount).flatMap { list.getChildAt(it).texts() } }

    private fun openSearch(): MainActivity = startApp().also { activity ->
        waitUntil("the tabs") { activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).menu.size() == 5 }
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = 2
        // Both the fragment type and its view are awaited, because the helpers call requireView,
        // which throws before the view exists.
        waitUntil("the search page") { activity.page() is SearchFragment && activity.page()?.view != null }
    }

    /** Types [term] and presses the keyboard's search key */
    private fun MainActivity.search(term: String) {
        val input = page()!!.requireView().findViewById<EditText>(R.id.auto_view)
        input.setText(term)
        // Calling onEditorAction directly runs the field's editor-action handling as the
        // keyboard's search key would, with no keyboard shown.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    @Test
    fun aTypedTermShowsTheMatchingProducts() {
        val activity = openSearch()

        activity.search("red")

        waitUntil("the results") { activity.resultNames().containsAll(listOf("Red sneakers", "Red scarf")) }
        assertFalse(activity.resultNames().contains("Linen shirt"))
        // The backend's last recorded search must be the term exactly as typed.
        assertEquals("red", stub.backend.listing.searches.last())
        // the service's suggestions fill the field's dropdown
        val suggestions = activity.page()!!.requireView().findViewById<AutoCompleteTextView>(R.id.auto_view).adapter
        // The dropdown's items, in order, must equal the two matching names; an extra or reordered
        // suggestion fails.
        assertEquals(listOf("Red sneakers", "Red scarf"), (0 until suggestions.count).map { suggestions.getItem(it) })
    }

    @Test
    fun aTermWithNoMatchEndsTheLoadingRows() {
        val activity = openSearch()

        activity.search("silkk")

        waitUntil("the answer for no match") { activity.resultNames().contains("No products match your search") }
        val list = activity.results()
        // Once the no-match text shows, no attached row may still be a shimmer placeholder, so the
        // loading rows must have been replaced.
        assertFalse((0 until list.childCount).any { list.getChildViewHolder(list.getChildAt(it)) is ShimmerSuggestionItem.ShimmerSuggestionViewHolder })
    }

    @Test
    fun openingAResultRecordsItAndSendsTheSearchEvents() {
        val activity = openSearch()
        activity.search("sneakers")
        waitUntil("the result") { activity.resultNames().contains("Red sneakers") }

        val list = activity.results()
        // The first attached row must be a product card; any other holder type makes the cast
        // throw.
        val card = (list.getChildViewHolder(list.getChildAt(0)) as ProductListItem.ProductListViewHolder).binding
        // its prices read as the listing's card does: "Rs 1799", the struck MRP "Rs 2999"
        assertEquals(listOf("Red sneakers", "Rs 1799", "Rs 2999"), listOf(card.titleView, card.priceView, card.mrpView).map { it.text.toString() })

        // touch sends a down and an up at the image's centre through the root view, so a view
        // covering the image would take the tap instead.
        card.productImage.touch()

        waitUntil("the product page") { activity.page() is ProductDetailFragment && activity.shows("Red sneakers (One size)") }
        // Waiting for exactly two lets the view and click events reach the backend in either
        // order.
        waitUntil("both events") { stub.backend.listing.wizzyEvents.size == 2 }
        // Both events end with the same response id, so "view/Product Viewed/sale-3/r9" and its
        // click both give "r9", whichever arrived first.
        val responseId = stub.backend.listing.wizzyEvents.first().substringAfterLast('/')
        // Sorting descending puts "view/..." before "click/..." because 'v' sorts after 'c', so
        // the comparison does not depend on arrival order.
        assertEquals(
            listOf("view/Product Viewed/sale-3/$responseId", "click/Search Results Clicked/sale-3/$responseId"),
            stub.backend.listing.wizzyEvents.sortedDescending()
        )
        val dao = AppRoomDatabase.getInstance(activity).getMarcheDao()
        // The DAO lookup runs on the IO dispatcher while the test thread blocks for it; polling
        // covers the row being written after the product page opens.
        waitUntil("the stored view") { runBlocking(Dispatchers.IO) { dao.findBySku("sale-3") }?.searchResponseId == responseId }
    }

    @Test
    fun theNextPageOfResultsShowsAsTheListIsScrolled() {
        // Adds 25 tees, "Plain tee 1" to "Plain tee 25" with ids tee-0 to tee-24, all matching the
        // search term.
        repeat(25) { stub.backend.listing.catalogue += ListingArea.Product("tee-$it", "Plain tee ${it + 1}", "tees", "white", 499, 699) }
        val activity = openSearch()
        activity.search("plain tee")
        waitUntil("the first page") { activity.resultNames().contains("Plain tee 1") }

        // No assertion follows: scrollTo keeps scrolling toward the last row until "Plain tee 25"
        // shows, and its wait fails the test after 30 seconds if it never does.
        activity.results().scrollTo("Plain tee 25")
    }

    /** The search's filter sheet while it is open */
    private fun MainActivity.filterSheet(): View? =
        ((page() as SearchFragment).childFragmentManager.findFragmentByTag("lfp") as ListingFiltersBottomSheet?)?.dialog?.window?.decorView

    /** Searches for cases, opens the results' filter sheet and taps [text] in it */
    private fun MainActivity.tapInTheFilterSheetOfCases(vararg text: String) {
        // The "case" results include clear and black iPhone 15 cases, which the sort and colour
        // tests rely on.
        search("case")
        val fab = page()!!.requireView().findViewById<View>(R.id.fab_button)
        // The button must be visible along with the results before it is clicked to open the
        // sheet.
        waitUntil("the results and their filter button") {
            resultNames().contains("iPhone 15 clear case") && fab.visibility == View.VISIBLE
        }
        fab.performClick()
        // Labels are tapped in the given order, each awaited first, so an option that appears only
        // after an earlier tap, such as a sort choice after "Sort", can follow it.
        text.forEach { t ->
            waitUntil("$t in the filter sheet") { filterSheet()?.texts()?.contains(t) == true }
            // tappable climbs from the label to its nearest clickable ancestor, since the TextView
            // itself may not take clicks.
            filterSheet()!!.withText(t).tappable().performClick()
        }
    }

    @Test
    fun aSortPickedInTheFilterSheetOrdersTheResults() {
        val activity = openSearch()

        activity.tapInTheFilterSheetOfCases("Sort", "Price: High to Low")

        // Filtering to texts ending in " case" skips prices and other row texts, so the first case
        // name shown is checked.
        waitUntil("the dearer black cases first") { activity.resultNames().firstOrNull { it.endsWith(" case") } == "iPhone 15 black case" }
    }

    @Test
    fun closeShutsTheFilterSheet() {
        val activity = openSearch()

        activity.tapInTheFilterSheetOfCases("Sort")

        // the sheet's close button shows its word, and a finger on it closes the sheet
        activity.filterSheet()!!.views().single { it.contentDescription == "Close" }.touch()
        // filterSheet gives null once the fragment tagged "lfp" is gone or its dialog has no
        // window.
        waitUntil("the sheet closed") { activity.filterSheet() == null }
    }

    @Test
    fun aColourPickedInTheFilterSheetNarrowsTheResults() {
        val activity = openSearch()

        activity.tapInTheFilterSheetOfCases("black")

        waitUntil("only black cases") {
            activity.resultNames().contains("iPhone 15 black case") && !activity.resultNames().contains("iPhone 15 clear case")
        }

        // the sheet's RESET shows its word, and a finger on it drops the pick and closes the sheet
        activity.page()!!.requireView().findViewById<View>(R.id.fab_button).performClick()
        waitUntil("RESET in the filter sheet") { activity.filterSheet()?.texts()?.contains("RESET") == true }
        // touch rather than performClick, so RESET must be the view actually hit at its centre.
        activity.filterSheet()!!.withText("RESET").touch()
        // The clear case, dropped by the black pick, must return in the same poll that finds the
        // sheet gone.
        waitUntil("every case again, the sheet closed") { activity.filterSheet() == null && activity.resultNames().contains("iPhone 15 clear case") }
    }

    @Test
    fun aTypeWithAnAmpersandPickedInTheFilterSheetNarrowsTheResults() {
        // The third argument "bags & wallets" is the type tapped in the sheet below; the chain has
        // another type, so while both match "wallet" only the filter can drop it.
        stub.backend.listing.catalogue += ListingArea.Product("bw-1", "Leather wallet", "bags & wallets", "brown", 999, 1299)
        stub.backend.listing.catalogue += ListingArea.Product("ch-1", "Wallet chain", "chains", "silver", 499, 699)
        val activity = openSearch()
        activity.search("wallet")
        val fab = activity.page()!!.requireView().findViewById<View>(R.id.fab_button)
        waitUntil("the results and their filter button") {
            activity.resultNames().containsAll(listOf("Leather wallet", "Wallet chain")) && fab.visibility == View.VISIBLE
        }
        fab.performClick()
        waitUntil("the type in the filter sheet") { activity.filterSheet()?.texts()?.contains("bags & wallets") == true }
        activity.filterSheet()!!.withText("bags & wallets").tappable().performClick()

        // Both halves are checked in one poll, so the wallet must show while the chain is gone.
        waitUntil("only the wallet of that type") {
            activity.resultNames().contains("Leather wallet") && !activity.resultNames().contains("Wallet chain")
        }
    }
}
