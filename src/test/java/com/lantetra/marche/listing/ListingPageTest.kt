package com.lantetra.marche.listing

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.lantetra.R
import com.lantetra.marche.details.ProductDetailFragment
import com.lantetra.marche.home.HomeFragment
import com.lantetra.marche.listing.adapter.ProductListItem
import com.lantetra.marche.stub.ListingArea
import com.lantetra.marche.testing.StandInBackendRule
import com.lantetra.marche.testing.isWholeOnScreen
import com.lantetra.marche.testing.onScreen
import com.lantetra.marche.testing.page
import com.lantetra.marche.testing.startApp
import com.lantetra.marche.testing.texts
import com.lantetra.marche.testing.touch
import com.lantetra.marche.testing.leavesTheErrorPage
import com.lantetra.marche.testing.waitUntil
import com.lantetra.marche.testing.withText
import com.lantetra.marche.testing.shows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.testing.errorPage
import com.lantetra.marche.listing.adapter.shimmer.ShimmerContentItem
import com.lantetra.marche.listing.adapter.shimmer.ShimmerHeaderItem

/**
 * The product listing page as a user opens it from a link: its title, the product grid page by page to its end, its
 * Back, a card's reading order and a product tap.
 */
@RunWith(RobolectricTestRunner::class)
class ListingPageTest {
    @get:Rule
    val stub = StandInBackendRule()

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun aListingLinkShowsItsProductsPageByPage() {
        // the catalogue's 18 products and four socks: 22, three pages
        repeat(4) { stub.backend.listing.catalogue += ListingArea.Product("sock-$it", "Wool socks ${it + 1}", "socks", "grey", 299, 399) }
        val activity = startApp("https://www.store.example/lp?category=all")

        waitUntil("the first page") { activity.shows("All products") && activity.shows("Linen shirt") }
        // a finger drags the list up to its end, where the one product out of stock comes last
        val list = activity.page()!!.requireView().findViewById<RecyclerView>(R.id.rv_lp_content)
        val at = IntArray(2).also { list.getLocationInWindow(it) }
        waitUntil("the last product") {
            listOf(MotionEvent.ACTION_DOWN to 0.8f, MotionEvent.ACTION_MOVE to 0.5f, MotionEvent.ACTION_MOVE to 0.2f, MotionEvent.ACTION_UP to 0.2f)
                .forEachIndexed { i, (action, y) ->
                    list.rootView.dispatchTouchEvent(MotionEvent.obtain(0L, 100L * i, action, at[0] + list.width / 2f, at[1] + list.height * y, 0))
                }
            activity.shows("Blue chinos")
        }
        assertTrue(stub.backend.requestLog.any { it.startsWith("POST /lp/content/v3?category=all&page=2") })

        // back at the top, the app bar's Back under the title leads home
        list.scrollToPosition(0)
        waitUntil("the header") { activity.page()!!.view?.findViewById<View>(R.id.icon_button)?.isShown == true }
        activity.page()!!.requireView().findViewById<View>(R.id.icon_button).touch()
        waitUntil("the home page") { activity.page() is HomeFragment && activity.page()!!.view != null }
    }

    @Test
    fun tappingAProductOpensItsPage() {
        val activity = startApp("https://www.store.example/lp?category=sale")
        waitUntil("the products") { activity.shows("Linen shirt") }

        val list = activity.page()!!.requireView().findViewById<RecyclerView>(R.id.rv_lp_content)
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { it.texts().contains("Linen shirt") }
        val card = (list.getChildViewHolder(row) as ProductListItem.ProductListViewHolder).binding
        // the card reads top-down as its picture, its name, then its price with the struck MRP beside it
        assertTrue(card.productImage.bottom <= card.titleView.top && card.titleView.bottom <= card.priceView.top)
        assertEquals(card.priceView.top, card.mrpView.top)
        card.productImage.touch()

        waitUntil("the product page") { activity.page() is ProductDetailFragment && activity.shows("Linen shirt (One size)") }
        assertTrue(stub.backend.requestLog.any { it.contains("sku=sale-1") })
    }

    @Test
    fun theListingsBannerAndSquaresFollowTheScreensWidth() {
        stub.backend.listing.bannerLayout = "listing-full-banner"
        val activity = startApp("https://www.store.example/lp?category=sale")

        waitUntil("the banner") { activity.page()!!.view?.findViewById<View>(R.id.iv_banner)?.isShown == true }
        val metrics = activity.resources.displayMetrics
        assertEquals(metrics.widthPixels, activity.page()!!.requireView().findViewById<View>(R.id.iv_banner).width)
        // a product row's square takes a third of half the screen's width, less the gap
        waitUntil("a product row") { activity.page()!!.view?.findViewById<View>(R.id.content_layout) != null }
        val square = ((metrics.widthPixels - 4 * metrics.density) / 2 * 0.335).toInt()
        assertEquals(square, activity.page()!!.requireView().findViewById<View>(R.id.content_layout).layoutParams.width)
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun aScreenDownTheTopButtonShowsItsWordBesideTheFilterButtonAndTakesTheListUp() {
        // 36 products, four pages: cards laid out as the list scrolls up take their size at once
        repeat(18) { stub.backend.listing.catalogue += ListingArea.Product("sock-$it", "Wool socks ${it + 1}", "socks", "grey", 299, 399) }
        val activity = startApp("https://www.store.example/lp?category=all")
        waitUntil("the products") { activity.shows("Linen shirt") }

        val page = activity.page()!!.requireView()
        val list = page.findViewById<RecyclerView>(R.id.rv_lp_content)
        val top = page.findViewById<FloatingActionButton>(R.id.b_scroll_to_top)
        // at the listing's end no page is loading, so the button stays shown, whole, under the finger
        waitUntil("the Top button at the listing's end") {
            list.scrollBy(0, list.height / 2); activity.shows("Blue chinos") && top.isShown && top.width > 0 && top.scaleX == 1f
        }
        assertEquals("Top", top.contentDescription)
        assertTrue(top.drawable != null)
        assertFalse(Rect.intersects(top.onScreen(), page.findViewById<View>(R.id.floating_button).onScreen()))
        top.touch()

        // the header is out of the list's tree while scrolled away
        waitUntil("the title and Back") {
            runCatching { page.withText("All products").isWholeOnScreen() && page.findViewById<View>(R.id.icon_button).isWholeOnScreen() }.getOrDefault(false)
        }
    }

    @Test
    fun withTheStoreOutOfReachTheListingStopsLoadingAndBackLeavesIt() {
        val activity = startApp()
        ApiClient.saveBaseUrl("http://127.0.0.1:1/")
        activity.router.route("/lp?category=all")

        waitUntil("the error page") { activity.page() is ListingPageFragment && activity.errorPage() != null }
        val list = activity.page()!!.requireView().findViewById<RecyclerView>(R.id.rv_lp_content)
        waitUntil("no loading rows") {
            (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
                .none { it is ShimmerContentItem.ShimmerContentViewHolder || it is ShimmerHeaderItem.ShimmerHeaderViewHolder }
        }
        activity.leavesTheErrorPage(ListingPageFragment::class.java)
        waitUntil("the home page again") { activity.page() is HomeFragment }
    }
}
