/*
 * Tests the home feed in a RecyclerView that is fed either by the backend's real pages or by a
 * HomeState put straight into the fragment's HomeViewModel. showFeed waits for the real first page
 * before swapping in its own items, so a late page load cannot overwrite them. The items come from
 * JSON strings that spacers, group, carousel and tabSection build and Moshi parses into
 * HomePageItem. Rows are then reached by scrolling as a user does (scrollBy in small steps inside
 * waitUntil), so that the views of rows above get recycled into rows further down. Countdown tests
 * work out their end time from the current clock and move time on through Robolectric's main
 * looper.
 */
package com.lantetra.marche.home

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import android.os.Looper
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.testing.withText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.HomePageItem
import com.lantetra.marche.home.adapter.TimerStripItem
import com.lantetra.marche.home.model.HomeState
import com.lantetra.marche.listing.ListingPageFragment
import com.lantetra.marche.testing.StandInBackendRule
import com.lantetra.marche.testing.page
import com.lantetra.marche.testing.startApp
import com.lantetra.marche.testing.texts
import com.lantetra.marche.testing.tappable
import com.lantetra.marche.testing.touch
import com.lantetra.marche.testing.waitUntil
import com.mikepenz.fastadapter.FastAdapter
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.TimeZone

/**
 * The home feed as a user scrolls it: the first page of banners, then the next pages as the end of the list comes
 * into view; a banner's picture opens its link; a countdown strip in the feed, on the banner's colour, ticks and
 * goes at zero, also when its end time comes in UTC to a device in another zone; rows further down that take over
 * the views of a row above show their own banners, slides and tabs.
 */
@RunWith(RobolectricTestRunner::class)
class HomePageTest {
    /**
     * Serves the feed pages and logs each request, which several tests search afterwards.
     */
    @get:Rule
    val stub = StandInBackendRule()

    @Test
    fun scrollingToTheEndLoadsTheNextPage() {
        val activity = startApp()
        val list = activity.page()!!.requireView().findViewById<RecyclerView>(R.id.rv_vertical)
        // "Summer sale" is a banner on the first page, so the list holding it means the first load
        // has finished.
        waitUntil("the first page") { list.texts().contains("Summer sale") }

        // Each pass scrolls 400 px further, so the list's end keeps coming into view until the
        // next page is loaded and its last banner appears.
        waitUntil("the second page's last banner") {
            list.scrollBy(0, 400)
            list.texts().contains("Trending offers")
        }
        // The request log holds lines such as "GET /hp…"; the next page is the one whose query
        // carries page=1.
        assertTrue(stub.backend.requestLog.any { it.startsWith("GET /hp") && it.contains("page=1") })
    }

    @Test
    fun tappingABannersPictureOpensItsLink() {
        val activity = startApp()
        val list = activity.page()!!.requireView().findViewById<RecyclerView>(R.id.rv_vertical)
        waitUntil("the first page") { list.texts().contains("Summer sale") }

        // Takes the child view that holds the banner's text, since its position in the list is not
        // fixed.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { it.texts().contains("Summer sale") }
        row.findViewById<View>(R.id.image).touch()

        waitUntil("the sale listing") { activity.page() is ListingPageFragment }
        // The banner's link carries category=sale, so the listing's request must name that
        // category.
        assertTrue(stub.backend.requestLog.any { it.contains("category=sale") })
    }

    @Test
    fun aCountdownStripLeavesTheFeedAtZero() {
        val activity = startApp()
        val home = activity.page() as HomeFragment
        val list = home.requireView().findViewById<RecyclerView>(R.id.rv_vertical)
        waitUntil("the first page") { list.texts().contains("Summer sale") }
        // The end time is five seconds from now, written as ISO text in UTC with a literal Z, as
        // the backend would send it.
        val endsIn = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(System.currentTimeMillis() + 5000))
        // The JSON goes through the same Moshi adapter that parses real pages, so the strip
        // reaches the adapter as a real HomePageItem.
        val strip = Moshi.Builder().build().adapter(HomePageItem::class.java).fromJson(
            """{"index":0,"layoutType":"timer-strip","layoutContent":{"title":{"text":"Sale ends in","color":"#FFFFFF"},"banner":{"background":"#B71C1C"},"endsIn":"$endsIn"}}"""
        )!!
        val viewModel = ViewModelProvider(home).get(HomeViewModel::class.java)
        // The strip is put at index 0, ahead of the items already shown, and isFirstPage = true
        // makes the new state replace the list rather than add to it.
        viewModel.homeState.value = HomeState(arrayListOf(strip).also { it.addAll(viewModel.homeState.value!!.items) }, isFirstPage = true)
        val adapter = list.adapter as FastAdapter<*>
        // The strip's row is recognised by the FastAdapter item type rather than by text, because
        // its digits change.
        waitUntil("the strip") { (0 until adapter.itemCount).any { adapter.getItem(it) is TimerStripItem } }
        // one row no taller than its content, on the banner's colour
        val at = (0 until adapter.itemCount).first { adapter.getItem(it) is TimerStripItem }
        waitUntil("the strip shown") { list.findViewHolderForAdapterPosition(at)?.itemView?.isLaidOut == true }
        val row = list.findViewHolderForAdapterPosition(at)!!.itemView
        val background = row.findViewById<View>(R.id.divider)
        // The strip's background view must carry the banner's colour from the JSON.
        assertEquals(Color.parseColor("#B71C1C"), (background.background as ColorDrawable).color)
        // The background must fill the row's full height, leaving no band of another colour.
        assertEquals(row.height, background.height)
        // Under a quarter of the list's height, so the row takes no more room than its content.
        assertTrue(row.height < list.height / 4)

        // Moves the main looper's clock six seconds on, one past the five-second end, so the
        // strip's scheduled ticks run and reach zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))

        // At zero the strip's item must leave the adapter, while the banners around it stay.
        waitUntil("the strip gone") { (0 until adapter.itemCount).none { adapter.getItem(it) is TimerStripItem } }
        assertTrue(list.texts().contains("Summer sale"))
    }

    @Test
    fun offlineTheFeedOffersARetryThatReloadsIt() {
        val activity = startApp()
        val list = activity.page()!!.requireView().findViewById<RecyclerView>(R.id.rv_vertical)
        waitUntil("the first page") { list.texts().contains("Summer sale") }
        // The shadow lets the test remove the active network, and the real network info is kept so
        // it can be put back.
        val connectivity = shadowOf(activity.getSystemService(ConnectivityManager::class.java))
        val network = activity.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        // Pointing the client at an address that does not answer makes the refresh fail even if
        // the app ignores the missing network.
        ApiClient.saveBaseUrl("http://127.0.0.1:1/")

        // refresh=true makes the feed load again, which fails offline and shows the offline page.
        activity.router.route("/hp?refresh=true")
        waitUntil("the offline page") { list.texts().contains("No Internet") }

        connectivity.setActiveNetworkInfo(network)
        // Both the network and the backend's URL are put back before RETRY, so the retried load
        // can succeed.
        ApiClient.saveBaseUrl(stub.backend.baseUrl)
        list.withText("RETRY").performClick()

        waitUntil("the feed again") { list.texts().contains("Summer sale") }
    }

    @Test
    fun twoColumnBannerGroupsFurtherDownShowTheirOwnBanners() {
        // The second group sits at adapter position 9: the first group is at 0 and the spacers
        // fill 1 to 8.
        val list = showFeed(
            group("Shirts", "Shoes"), *spacers(1..8), group("Bags", "Belts"), *spacers(9..16)
        )

        // Scrolling by hand, rather than jumping, pushes the first group's views off screen so
        // they can be reused for row 9.
        val row = list.scrollToRow(9)

        waitUntil("the second group's banners") { row.texts().containsAll(listOf("Bags", "Belts")) }
        // A reused view that still held the first group's banners would fail here.
        assertFalse(row.texts().contains("Shirts"))
    }

    @Test
    fun carouselBannersFurtherDownShowTheirOwnSlides() {
        val list = showFeed(
            carousel("Wine night", "Beer garden"), *spacers(1..8), carousel("Tea time", "Coffee break"), *spacers(9..16)
        )

        // Row 9 is the second carousel, with the same spacer layout as in the banner test.
        val row = list.scrollToRow(9)

        // A carousel may show one slide at a time, so any one of its own slides is enough.
        waitUntil("the second carousel's slides") { row.texts().any { it in listOf("Tea time", "Coffee break") } }
        // No slide of the first carousel may linger in the reused row.
        assertTrue(row.texts().none { it in listOf("Wine night", "Beer garden") })
    }

    @Test
    fun aTabOfATabSectionFurtherDownShowsItsOwnContent() {
        val list = showFeed(
            tabSection("Wine" to "Red wine", "Beer" to "Lager"), *spacers(1..8),
            tabSection("Tea" to "Green tea", "Coffee" to "Espresso"), *spacers(9..16)
        )
        // Row 9 is the second tab section; its first tab is the active one.
        val row = list.scrollToRow(9)
        waitUntil("the second section's first tab") { row.texts().containsAll(listOf("Tea", "Green tea")) }
        val tabs = row.findViewById<RecyclerView>(R.id.rv_tabs)
        // If "Coffee" is not drawn yet, the tab strip is scrolled to position 1 and the block
        // returns false, so the wait tries again.
        waitUntil("the second section's other tab") { tabs.texts().contains("Coffee") || run { tabs.scrollToPosition(1); false } }

        // The tab's link is the change-tab action with index 1, built by tabSection.
        tabs.withText("Coffee").tappable().performClick()

        waitUntil("the second tab's content") { row.texts().contains("Espresso") }
        // None of the first section's tab names or products may show in the second section's row.
        assertTrue(row.texts().none { it in listOf("Wine", "Beer", "Red wine", "Lager") })
    }

    @Test
    fun aCountdownStripSentInUtcCountsDownInTheDevicesZone() {
        // The default zone is saved here and put back in the finally block, so the tests that
        // follow run in their usual zone.
        val zone = TimeZone.getDefault()
        // Kolkata is five and a half hours ahead of UTC, so an end time read in the wrong zone
        // would be hours off and the minutes would not read 59.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
        try {
            // One hour ahead of now, in UTC with a literal Z.
            val endsIn = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }
                .format(Date(System.currentTimeMillis() + 3_600_000))
            val list = showFeed(
                """{"index":0,"layoutType":"timer-strip","layoutContent":{"title":{"text":"Sale ends in","color":"#FFFFFF"},"banner":{"background":"#B71C1C"},"endsIn":"$endsIn"}}""",
                *spacers(1..1)
            )
            val adapter = list.adapter as FastAdapter<*>

            waitUntil("the strip") { (0 until adapter.itemCount).any { adapter.getItem(it) is TimerStripItem } }
            // Scrolls to the strip's row so its view is bound and laid out before its digits are
            // read.
            val row = list.scrollToRow((0 until adapter.itemCount).first { adapter.getItem(it) is TimerStripItem })
            // an hour to go: 0 hours and 59 minutes
            waitUntil("the countdown") { row.findViewById<TextView>(R.id.minutes_value).text.toString() == "59" }
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    /** Starts the app and puts [items] (home feed entries) in place of its first page, as a page load does */
    private fun showFeed(vararg items: String): RecyclerView {
        // Each call starts a fresh app and takes its home fragment, whose view model is then given
        // the test's items.
        val activity = startApp()
        val home = activity.page() as HomeFragment
        val list = home.requireView().findViewById<RecyclerView>(R.id.rv_vertical)
        // Waits for the real first page, so its load cannot land after, and replace, the test's
        // items.
        waitUntil("the first page") { list.texts().contains("Summer sale") }
        val adapter = Moshi.Builder().build().adapter(HomePageItem::class.java)
        val viewModel = ViewModelProvider(home).get(HomeViewModel::class.java)
        // Every string is parsed with the same adapter; a string that does not parse makes !! fail
        // right away.
        viewModel.homeState.value = HomeState(ArrayList(items.map { adapter.fromJson(it)!! }), isFirstPage = true)
        // The old banner gone and at least one child bound means the list now shows the test's
        // items.
        waitUntil("the new feed") { !list.texts().contains("Summer sale") && list.childCount > 0 }
        return list
    }

    /** Scrolls the feed down, as the user does, until the row at [position] is on screen; returns it */
    private fun RecyclerView.scrollToRow(position: Int): View {
        // Each pass that finds the row missing, not laid out or below the list's bottom scrolls
        // 120 px and tries again, so rows above go through recycling on the way down.
        waitUntil("row $position on screen") {
            val row = findViewHolderForAdapterPosition(position)?.itemView
            (row != null && row.isLaidOut && row.bottom <= height).also { if (!it) scrollBy(0, 120) }
        }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Each spacer is a one-column banner titled "Spacer n" with the sale image and link; the index
     * field is 0 on every item.
     */
    private fun spacers(numbers: IntRange) = numbers.map {
        """{"index":0,"layoutType":"1-col-banner","layoutContent":{"title":{"text":"Spacer $it","color":"#212121"},"banner":{"image":"${stub.backend.baseUrl}img/banner-sale.png","link":"/lp?category=sale","title":{"text":"Spacer $it","color":"#FFFFFF"},"aspectRatio":"16:9"}}}"""
    }.toTypedArray()

    /**
     * One feed entry per title; the image name is the title with spaces turned to hyphens, so
     * "Wine night" asks for img/Wine-night.png.
     */
    private fun group(vararg titles: String) =
        """{"index":0,"layoutType":"two-col-banner-2","layoutContent":{"feed":[${titles.joinToString(",") { """{"title":{"text":"$it","color":"#212121"},"banner":{"image":"${stub.backend.baseUrl}img/${it.replace(' ', '-')}.png"}}""" }}]}}"""

    private fun carousel(vararg titles: String) =
        """{"index":0,"layoutType":"1-col-carousel-banner-v2","layoutContent":{"feed":[${titles.joinToString(",") { """{"title":{"text":"$it","color":"#212121"},"banner":{"image":"${stub.backend.baseUrl}img/${it.replace(' ', '-')}.png"}}""" }}]}}"""

    /**
     * Only the first tab is active, and each tab's link carries its own index i; each tab holds
     * one product titled with the pair's second string.
     */
    private fun tabSection(vararg tabs: Pair<String, String>) =
        """{"index":0,"layoutType":"category-tab-section","layoutContent":{"title":{"text":"Shop by drink","color":"#212121"},"feed":[${tabs.withIndex().joinToString(",") { (i, tab) -> """{"title":{"text":"${tab.first}","color":"#212121"},"active":${i == 0},"link":"/fn/hp?action=change-tab&index=$i","categoryTab":{"productList":[{"title":{"text":"${tab.second}","color":"#212121"}}]}}""" }}]}}"""
}
