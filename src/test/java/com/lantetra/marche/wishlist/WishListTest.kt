/*
 * Exercises WishListFragment at the link /wlp. openWishlist signs in unless the user is a guest,
 * adds two products to the backend's wishlist, and waits for the list. row finds the list child
 * whose texts hold a title. The tests check the texts, pictures and card sizes on a fixed
 * 360x640dp screen. They also cover moving a product to the bag as a guest and as a user, and
 * removing a product with the heart. The last test makes the server unreachable and expects an
 * error page in place of the loading placeholders.
 */
package com.lantetra.marche.wishlist

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.lantetra.R
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.main.MainActivity
import com.lantetra.marche.stub.AccountArea.Product
import com.lantetra.marche.testing.StandInBackendRule
import com.lantetra.marche.testing.page
import com.lantetra.marche.testing.scrollTo
import com.lantetra.marche.testing.signInAs
import com.lantetra.marche.testing.startApp
import com.lantetra.marche.testing.texts
import com.lantetra.marche.testing.isWholeOnScreen
import com.lantetra.marche.testing.touchOnScreen
import com.lantetra.marche.testing.views
import com.lantetra.marche.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The wishlist page (/wlp): the saved products, moving one to the bag and removing one. */
@RunWith(RobolectricTestRunner::class)
class WishListTest {
    @get:Rule
    val stub = StandInBackendRule()

    /** Opens the link /wlp, signed in as [phone] (null: a guest) */
    private fun openWishlist(phone: String? = "+919812345678"): MainActivity {
        phone?.let { signInAs(it) }
        // Appends to the backend's wishlist, which belongs to this test through
        // StandInBackendRule; the third argument is the price shown, as "₹1,299" below expects.
        stub.backend.account.wishlist += listOf(Product("sku-1", "Linen shirt", 1299, 1999), Product("sku-2", "Canvas sneakers", 2499, 2999))
        val activity = startApp("https://www.store.example/wlp")
        waitUntil("the wishlist") { activity.page() is WishListFragment && "Linen shirt" in activity.page()!!.requireView().texts() }
        return activity
    }

    /** The row of the product titled [title] */
    private fun MainActivity.row(title: String): View {
        // The page's root view is itself the RecyclerView; the cast fails otherwise.
        val list = page()!!.requireView() as RecyclerView
        // Only attached children are searched, so the row must be bound; first throws when no row
        // holds the title.
        return (0 until list.childCount).map { list.getChildAt(it) }.first { title in it.texts() }
    }

    /**
     * The qualifier fixes a 360x640dp xhdpi screen, so whether both cards fit on one screen does
     * not depend on the runner's default device.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun theSavedProductsAreShown() {
        val activity = openWishlist()
        val texts = activity.page()!!.requireView().texts()

        // "My Wishlist (2)" counts the two products openWishlist added.
        assertTrue(texts.containsAll(listOf("My Wishlist (2)", "Linen shirt", "₹1,299", "MOVE TO BAG")))
        // the card's picture and its heart (the remove control) are drawn
        for (id in listOf(R.id.icon, R.id.close_button)) waitUntil("the card's picture and heart") {
            activity.row("Linen shirt").findViewById<ImageView>(id).let { it.isShown && it.width > 0 && (it.drawable as? BitmapDrawable)?.bitmap != null }
        }
        // both cards lie whole on one screen, each picture at a card's size
        for (title in listOf("Linen shirt", "Canvas sneakers")) activity.row(title).let { row ->
            assertTrue(title, row.isWholeOnScreen() && row.findViewById<View>(R.id.icon).height * 2 > row.height)
        }
    }

    @Test
    fun aGuestSeesTheWishlistAndMovesAProductToTheBag() {
        val activity = openWishlist(phone = null)
        assertTrue(activity.page()!!.requireView().texts().containsAll(listOf("My Wishlist (2)", "Linen shirt", "Canvas sneakers")))

        activity.row("Linen shirt").findViewById<View>(R.id.button)!!.touchOnScreen()

        waitUntil("the row to go") { "Linen shirt" !in activity.page()!!.requireView().texts() }
        // Moving to the bag leaves sku-1 as the bag's only line.
        assertEquals(listOf("sku-1"), stub.backend.bag.lines.map { it.sku })
    }

    @Test
    fun movingAProductToTheBagTakesItOffTheList() {
        val activity = openWishlist()

        activity.row("Linen shirt").findViewById<View>(R.id.button)!!.touchOnScreen()

        waitUntil("the row to go") { "Linen shirt" !in activity.page()!!.requireView().texts() }
        assertEquals(listOf("sku-1"), stub.backend.bag.lines.map { it.sku })
        assertTrue("Canvas sneakers" in activity.page()!!.requireView().texts())
    }

    @Test
    fun theHeartRemovesAProduct() {
        val activity = openWishlist()
        // Scrolls first so the sneakers' row is attached, since row searches attached children
        // only.
        activity.scrollTo("Canvas sneakers")

        activity.row("Canvas sneakers").findViewById<View>(R.id.close_button)!!.touchOnScreen()

        waitUntil("the row to go") { "Canvas sneakers" !in activity.page()!!.requireView().texts() }
        // Only sku-1 remains on the backend's wishlist.
        assertEquals(listOf("sku-1"), stub.backend.account.wishlist.map { it.sku })
    }

    @Test
    fun aFailedLoadEndsTheLoadingWithTheErrorPage() {
        val activity = startApp()
        // Changed after startApp, so only the /wlp load fails.
        ApiClient.saveBaseUrl("http://127.0.0.1:1/")

        activity.router.route("/wlp")

        // The error page is recognised by a shown view described as "Back" together with no shown
        // ShimmerFrameLayout, so the loading placeholders must be gone.
        waitUntil("the error page in place of the placeholders") {
            activity.page() is WishListFragment && activity.page()!!.requireView().views().let { views ->
                views.any { it.isShown && it.contentDescription == "Back" } && views.none { it.isShown && it is ShimmerFrameLayout }
            }
        }
    }
}
