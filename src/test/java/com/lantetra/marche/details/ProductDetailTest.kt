/*
 * Drives the product page as a user would. Each test opens a product link through startApp and
 * waits for ProductDetailFragment with its title. It then scrolls the page's RecyclerView, taps
 * buttons, fields and sheets, and checks both what shows on screen and what the backend recorded:
 * bag adds, wishlist, ratings, reviews, uploads and the request log. Sections load separately, so
 * the scroll helper walks the list position by position until a view appears. Tests that check
 * on-screen geometry run on a 360 by 640 dp xhdpi screen.
 */
package com.lantetra.marche.details

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.lantetra.R
import com.lantetra.marche.bag.BagFragment
import com.lantetra.marche.details.reiviewpage.ReviewBottomSheet
import com.lantetra.marche.details.reiviewpage.reviewsucess.ReviewSuccessBottomSheet
import com.lantetra.marche.bag.giftwrap.giftinfopage.GiftInfoFragment
import com.lantetra.marche.corporate.CorporateFragment
import com.lantetra.marche.details.crossselling.CrossSellingBottomSheet
import com.lantetra.marche.details.lanyardpopup.LanyardPopupFragment
import com.lantetra.marche.details.productzoom.ProductZoomFragment
import com.lantetra.marche.main.MainActivity
import com.lantetra.marche.shared.views.SizedDialogFragment
import com.lantetra.marche.stub.ProductArea
import com.lantetra.marche.testing.leavesTheStoresError
import com.lantetra.marche.testing.StandInBackendRule
import com.lantetra.marche.testing.page
import com.lantetra.marche.testing.startApp
import com.lantetra.marche.testing.texts
import com.lantetra.marche.testing.views
import com.lantetra.marche.testing.isWholeOnScreen
import com.lantetra.marche.testing.waitUntil
import com.lantetra.marche.testing.withText
import com.lantetra.marche.testing.editTextHinted
import com.lantetra.marche.testing.shows
import com.lantetra.marche.testing.tap
import com.lantetra.marche.testing.tappable
import com.lantetra.marche.testing.touch
import com.lantetra.marche.testing.touchOnScreen
import com.lantetra.marche.testing.turnScreen
import com.lantetra.marche.testing.onScreen
import com.lantetra.marche.testing.scrollTo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The product page as a user meets it: opened from a product link (/dp?sku=...), then its buttons tapped.
 */
@RunWith(RobolectricTestRunner::class)
class ProductDetailTest {
    @get:Rule
    val stub = StandInBackendRule()

    /**
     * A getter, so every read goes to the product data of the rule's current backend.
     */
    private val product: ProductArea get() = stub.backend.product

    /**
     * The default title is the one the case SKUs opened here show. Waiting for both the fragment
     * type and that text means the product content has arrived.
     */
    private fun open(sku: String, title: String = "Leather case (iPhone 15)"): MainActivity =
        startApp("https://www.store.example/dp?sku=$sku").also { activity ->
            waitUntil("the product page") { activity.page() is ProductDetailFragment && activity.shows(title) }
        }

    /** The texts of the dialog fragment of type [T] once it shows */
    private inline fun <reified T : androidx.fragment.app.DialogFragment> MainActivity.dialogTexts(): List<String> =
        supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.dialog?.window?.decorView?.texts() ?: emptyList()

    /** Scrolls the product page until a view with [id] is laid out (its section may still be loading), and returns it */
    private fun <T : View> MainActivity.scrollTo(id: Int): T {
        // rv_dp is the page's main list, whose sections are the items walked below.
        val list = findViewById<RecyclerView>(R.id.rv_dp)!!
        var found: T? = null
        waitUntil(resources.getResourceName(id)) {
            // Each check scrolls to every adapter position in turn and idles the looper so the row
            // is bound. It stops at the first position whose laid-out views contain the id. If no
            // section holds the view yet, the whole walk repeats on the next check.
            found = (0 until list.adapter!!.itemCount).firstNotNullOfOrNull { position ->
                list.scrollToPosition(position)
                shadowOf(Looper.getMainLooper()).idle()
                list.findViewById<T>(id)
            }
            // found is a var because the lambda must return a Boolean; the view itself is passed
            // out through it.
            found != null
        }
        return found!!
    }

    /**
     * ViewModelProvider keyed on the current page fragment returns the ProductDetailViewModel
     * stored there, creating one if none is stored, so tests can read its LiveData.
     */
    private fun MainActivity.viewModel() = ViewModelProvider(page()!!)[ProductDetailViewModel::class.java]

    /** Scrolls to the reviews, taps WRITE A REVIEW and returns the review sheet's view once it shows SUBMIT */
    private fun MainActivity.openReviewSheet(): View {
        // The reviews are far down the page; scrolling to their list lays out the section with the
        // write button.
        scrollTo<View>(R.id.rv_rating_item)
        waitUntil("the write button") { shows("WRITE A REVIEW") }
        tap("WRITE A REVIEW")
        val sheet = { supportFragmentManager.fragments.filterIsInstance<ReviewBottomSheet>().firstOrNull() }
        // Both conditions are needed, because the sheet's fragment can be found before its view is
        // shown and filled.
        waitUntil("the review sheet") { sheet()?.view?.isShown == true && sheet()!!.requireView().texts().contains("SUBMIT") }
        return sheet()!!.requireView()
    }

    @Test
    fun aProductLinkShowsTheProduct() {
        val activity = open("case-blue-15")

        // Prices show with the rupee sign and a thousands comma.
        assertTrue(activity.shows("₹1,299"))
        assertTrue(activity.shows("ADD TO BAG"))
        // the app bar at the top, the first photo below it shown whole on the first screen, then the title
        val y = { view: View -> IntArray(2).also { view.getLocationInWindow(it) }[1] }
        val photo = { activity.findViewById<View>(R.id.iv_dp_carousel_image) }
        // The first photo must have a real height before positions are compared.
        waitUntil("the first photo") { photo()?.isShown == true && photo()!!.height > 0 }
        val title = y(activity.page()!!.requireView().withText("Leather case (iPhone 15)"))
        val bar = activity.findViewById<View>(R.id.included_binding)
        // y is a view's top in window coordinates: the bar sits at 0, and the photo starts at or
        // below the bar's bottom.
        assertTrue(y(bar) == 0 && y(photo()) >= bar.height)
        // The photo's bottom may reach neither the title's top nor the bottom of the window.
        assertTrue(y(photo()) + photo().height <= minOf(title, activity.window.decorView.height))
        // the list ends where the card with ADD TO BAG begins
        val list = activity.findViewById<View>(R.id.rv_dp)
        // The list's bottom edge equals the top of the card holding ADD TO BAG, so that card sits
        // outside and below the scrolling list.
        assertEquals(y(activity.page()!!.requireView().withText("ADD TO BAG").parent as View), y(list) + list.height)
        // The first photo's file must have been requested from the backend.
        waitUntil("its photo") { stub.backend.requestLog.any { it.startsWith("GET /img/case-blue-15-1.png") } }
    }

    @Test
    fun aProductNotInTheCatalogueSaysSoAndBackLeavesIt() {
        val activity = startApp("https://www.store.example/dp?sku=nope")
        activity.leavesTheStoresError(ProductDetailFragment::class.java, "Product not found", "No product nope")
    }

    @Test
    fun aProductSeenBeforeIsRecentlyViewed() {
        open("case-blue-15").scrollTo("Similar products")

        val activity = open("lanyard-green", "Phone lanyard (Universal)")

        activity.scrollTo("Recently viewed")
        // The recently viewed card carries the first product's full name, colour included, unlike
        // the page title.
        activity.scrollTo("Leather case (iPhone 15, Blue)")
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun backOnAThirdProductPageGoesBackOnePage() {
        val activity = open("case-blue-15")
        val first = activity.page()
        // touchOnScreen on a similar product's card opens it as a new product page.
        activity.scrollTo("Leather case (iPhone 15, Black)").touchOnScreen()
        // !== first is needed because the new page shows the same title; only the fragment's
        // identity tells the pages apart.
        waitUntil("the black case") { activity.page() !== first && activity.shows("Leather case (iPhone 15)") }
        val second = activity.page()!!
        activity.scrollTo("Leather case (Pixel 8, Blue)").touchOnScreen()
        waitUntil("the Pixel case") { activity.page() !== second && activity.shows("Leather case (Pixel 8)") }
        val page = activity.page()!!.requireView()
        val bar = page.findViewById<View>(R.id.included_binding)
        // The bar has to show its two icons before the scrolling starts.
        waitUntil("the bar's icons") { bar.findViewById<RecyclerView>(R.id.rv_app_bar_icon).adapter?.itemCount == 2 }

        // the page looked through down to its similar products and back up a few times, its bar laid out anew each time
        repeat(4) {
            activity.scrollTo("Similar products")
            page.findViewById<RecyclerView>(R.id.rv_dp).scrollToPosition(0)
            // Each round scrolls down to Similar products and back to position 0, then waits until
            // the bar is shown with no layout pending.
            waitUntil("the page's top") { bar.isShown && !bar.isLayoutRequested }
        }
        // a finger on the middle of Back leads back to the second page
        bar.views().single { it.contentDescription == "Back" }.touch()
        // Back returns to the very fragment object of the second page, shown again.
        waitUntil("the second page") { activity.page() === second && second.view?.isShown == true }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun addToBagPutsTheProductInTheBagAndTheButtonThenOpensTheBag() {
        val activity = open("case-blue-15")

        activity.tap("ADD TO BAG")

        waitUntil("the button to lead to the bag") { activity.shows("GO TO BAG") }
        // bagAdds lists every SKU added, in order, so one tap gives exactly one entry.
        assertEquals(listOf("case-blue-15"), product.bagAdds.map { it.sku })
        // the bag's count is reloaded, then the page's app bar with it
        waitUntil("the app bar's bag count") { stub.backend.requestLog.count { it.startsWith("GET /dp/header") } == 2 }
        // the bar's bag icon shows the bag's count whole on screen
        val bar = activity.page()!!.requireView().findViewById<View>(R.id.rv_app_bar_icon)
        // Any exception from withText, such as no view showing "1" yet, counts as not yet shown
        // and the wait goes on.
        waitUntil("the bag's count on the bar") { runCatching { bar.withText("1").run { isShown && isWholeOnScreen() } }.getOrDefault(false) }
        activity.tap("GO TO BAG")
        waitUntil("the bag") { activity.page() is BagFragment }
    }

    @Test
    fun theHeartAddsToTheWishlistAndTakesOut() {
        val activity = open("case-blue-15")
        // The view clicked as the heart is the one with id description_text.
        val heart = activity.scrollTo<View>(R.id.description_text)

        heart.performClick()
        waitUntil("a full heart") {
            // The state is read from the view model's LiveData, whose wishlist icon URL switches
            // to heart-filled.
            activity.viewModel().productDetailsLiveData.value?.productData?.carousel?.wishlist?.icon?.endsWith("/img/heart-filled.png") == true
        }
        assertEquals(setOf("case-blue-15"), product.wishlist)

        heart.performClick()
        waitUntil("an empty heart") {
            activity.viewModel().productDetailsLiveData.value?.productData?.carousel?.wishlist?.icon?.endsWith("/img/heart.png") == true
        }
        // The second click takes the SKU out of the backend's wishlist.
        assertTrue(product.wishlist.isEmpty())
    }

    @Test
    fun aSimilarProductsHeartAddsThatProduct() {
        val activity = open("case-blue-15")
        activity.scrollTo("Similar products")

        // The first image_button that scrollTo finds is the heart on the first similar product,
        // here the black case.
        activity.scrollTo<View>(R.id.image_button).performClick()

        waitUntil("the card's full heart") {
            // feed.first().feed.first() is the first card of the first carousel in the carousel
            // LiveData.
            activity.viewModel().carouselLiveData.value?.products?.feed?.first()?.feed?.first()?.button?.icon?.endsWith("/img/heart-filled.png") == true
        }
        assertEquals(setOf("case-black-15"), product.wishlist)
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun theModelTabShowsOtherModelsAndAChipOpensThatVariant() {
        val activity = open("case-blue-15")
        // the tabs with the colours' chips below them, as a user sees them
        activity.scrollTo<View>(R.id.rv_dp_variants_list)
        val tabs = activity.findViewById<View>(R.id.tl_dp_variants_tabs)

        (tabs.withText("Model").parent as View).touch()
        val styles = activity.findViewById<RecyclerView>(R.id.rv_dp_variants_list)
        // Only the two model chips are in the list after the tab is touched.
        waitUntil("the models") { styles.texts() == listOf("iPhone 15", "Pixel 8") }
        // both chips lie whole on the one screen, side by side, once the list is laid out and scrolled to (the page
        // above it may still grow as its pictures load)
        waitUntil("both chips whole on screen") {
            activity.scrollTo<View>(R.id.rv_dp_variants_list)
            // Scrolling is repeated on each check, because the page above can grow as pictures
            // load; all laid-out chips must then lie whole on screen with no layout pending.
            !styles.isLayoutRequested && (0 until styles.childCount).all { styles.getChildAt(it).isWholeOnScreen() }
        }
        // the page's own model, iPhone 15, is ringed in another colour than Pixel 8
        val ring = { name: String -> ((styles.withText(name).parent as View).findViewById<View>(R.id.frame).background.current as GradientDrawable).color }
        // ring reads the fill colour of the GradientDrawable currently drawn behind each chip's
        // frame; the page's own model and the other model must differ.
        assertNotEquals(ring("iPhone 15"), ring("Pixel 8"))
        styles.withText("Pixel 8").touch()

        waitUntil("the Pixel case") { activity.shows("Leather case (Pixel 8)") }
        // The other model's page has its own price.
        assertTrue(activity.shows("₹1,199"))
    }

    @Test
    fun aPincodeCheckTellsWhetherTheProductIsDelivered() {
        val activity = open("case-black-15")
        activity.scrollTo<EditText>(R.id.pincode_input).setText("560001")

        activity.scrollTo<View>(R.id.check_button).touchOnScreen()
        waitUntil("the delivery message") { activity.shows("Delivery to 560001 in 3-5 days") }
        // its truck icon loads and shows at an icon's size beside it, not as a full-width box above it
        val message = activity.page()!!.requireView().withText("Delivery to 560001 in 3-5 days")
        val icon = (message.parent as View).findViewById<ImageView>(R.id.image_view)
        waitUntil("the message's icon") { icon.drawable != null && icon.isShown }
        val (i, m) = listOf(icon, message).map { it.onScreen() }
        // The icon is square and no taller than the message text.
        assertTrue(icon.width == icon.height && icon.height <= message.height)
        // The icon sits left of the message, with its vertical centre inside the message's bounds.
        assertTrue(i.right <= m.left && i.centerY() in m.top..m.bottom)

        activity.scrollTo<EditText>(R.id.pincode_input).setText("110001")
        activity.scrollTo<View>(R.id.check_button).performClick()
        // The second pincode gets its own answer; this time the button is clicked directly rather
        // than touched on screen.
        waitUntil("the out-of-stock message") { activity.shows("Out of stock for 110001") }
    }

    @Test
    fun reviewsArePagedAsTheListIsScrolled() {
        val activity = open("case-blue-15")
        val reviews = activity.scrollTo<RecyclerView>(R.id.rv_rating_item)
        // The first page of reviews holds these two.
        waitUntil("the first reviews") { reviews.texts().containsAll(listOf("Fits perfectly", "Good case")) }

        // the list loads the next page as it is scrolled to its end
        waitUntil("the second page") { reviews.adapter!!.itemCount == 3 }
        // Position 2 is the review loaded by the second page.
        reviews.scrollToPosition(2)
        waitUntil("the last review") { reviews.texts().contains("Okay") }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun aReviewWrittenOnThePageIsKept() {
        val activity = open("case-blue-15")
        val view = activity.openReviewSheet()
        // two photos picked in the system's photo picker, opened by a finger on UPLOAD IMAGES
        view.withText("UPLOAD IMAGES").touch()
        // Idling lets the touch start the picker activity, which nextStartedActivityForResult then
        // returns.
        shadowOf(Looper.getMainLooper()).idle()
        // Two files of 2048 bytes each are written to the cache directory and returned as the
        // picked photos.
        val photos = listOf("front.jpg", "back.jpg").map { File(activity.cacheDir, it).apply { writeBytes(ByteArray(2048)) } }
        val picked = Intent().apply {
            // Several picks come back as ClipData: the first URI starts the clip and the second is
            // added as another item.
            clipData = ClipData.newRawUri("photos", Uri.fromFile(photos[0])).apply { addItem(ClipData.Item(Uri.fromFile(photos[1]))) }
        }
        // The result answers the very intent the app started, with RESULT_OK and both photos.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, picked)
        waitUntil("the photos") { view.findViewById<RecyclerView>(R.id.recycler_view)!!.adapter!!.itemCount == 2 }
        // with the photos shown, a finger on the middle of the stars gives three, and SUBMIT is still there to touch
        view.findViewById<RatingBar>(R.id.rating_view)!!.touch()
        // Touching the middle of the stars records three stars in the backend's pendingRatings
        // before anything is submitted.
        waitUntil("the rating") { product.pendingRatings["case-blue-15"] == 3 }
        // the field hinted Title is checked as the title
        view.editTextHinted("Title").setText("")
        // An empty title shows the required-field message at once.
        assertTrue(view.texts().contains("Title is required"))
        view.editTextHinted("Title").setText("Great colour")
        view.editTextHinted("What did you like or dislike?").setText("Deep blue, as shown.")
        view.withText("SUBMIT").touch()

        val thanks = { activity.supportFragmentManager.fragments.filterIsInstance<ReviewSuccessBottomSheet>().firstOrNull()?.view }
        waitUntil("the thanks") { thanks()?.texts()?.contains("Thank you!") == true }
        // the tick the store sends shows at an icon's size, not as a picture across the sheet
        val tick = thanks()!!.findViewById<ImageView>(R.id.image_view)
        // The tick's height must be between 1 and 48 dp in pixels; at xhdpi density 2.0 that is 96
        // px.
        waitUntil("the tick") { tick.drawable != null && tick.height in 1..(48 * tick.resources.displayMetrics.density).toInt() }
        // its close button shows its word, and a finger on it closes the sheet
        thanks()!!.views().single { it.contentDescription == "Close" }.touch()
        // The close touch removes the sheet's fragment, so its view is gone.
        waitUntil("the thanks closed") { thanks() == null }
        // uploads maps each file name to the bytes received; both files arrive whole, at 2048
        // bytes each.
        waitUntil("the photos uploaded") { stub.backend.orders.uploads == mapOf("front.jpg" to 2048, "back.jpg" to 2048) }
        val review = product.reviews["case-blue-15"]!!.first()
        // The stored review has the three stars and both texts as typed.
        assertEquals(listOf(3, "Great colour", "Deep blue, as shown."), listOf(review.rating, review.title, review.text))
        assertEquals(setOf("front.jpg", "back.jpg"), review.images.toSet())
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun reviewSheetsOpenWhenTheScreenTurnsClose() {
        var activity = open("case-blue-15")
        activity.openReviewSheet()

        // the sheet built anew has no way back to the page it came from, so it closes and leaves the page
        activity = activity.turnScreen()
        // turnScreen returns the new activity, and the var takes it; the page is back with no
        // review sheet among the fragments.
        waitUntil("the sheet closed") { activity.page() is ProductDetailFragment && activity.supportFragmentManager.fragments.none { it is ReviewBottomSheet } }

        // so do the thanks for a review sent
        val view = activity.openReviewSheet()
        view.findViewById<RatingBar>(R.id.rating_view)!!.touch()
        waitUntil("the rating") { product.pendingRatings["case-blue-15"] == 3 }
        view.editTextHinted("Title").setText("Great colour")
        view.editTextHinted("What did you like or dislike?").setText("Deep blue, as shown.")
        view.withText("SUBMIT").touch()
        // The thanks are read from the dialog's window through dialogTexts.
        waitUntil("the thanks") { activity.dialogTexts<ReviewSuccessBottomSheet>().contains("Thank you!") }
        activity = activity.turnScreen()
        // After the turn, the thanks sheet is gone as well and the product page is current.
        waitUntil("the thanks closed") { activity.page() is ProductDetailFragment && activity.supportFragmentManager.fragments.none { it is ReviewSuccessBottomSheet } }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun aReviewWhosePhotoCannotBeUploadedIsNotSent() {
        // Set before the page opens, so the store gives no upload link for the photo.
        stub.backend.orders.givesUploadLinks = false
        val activity = open("case-blue-15")
        val view = activity.openReviewSheet()
        view.withText("UPLOAD IMAGES").touch()
        shadowOf(Looper.getMainLooper()).idle()
        val photo = File(activity.cacheDir, "front.jpg").apply { writeBytes(ByteArray(2048)) }
        // A single photo comes back as the intent's data instead of ClipData.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        waitUntil("the photo") { view.findViewById<RecyclerView>(R.id.recycler_view)!!.adapter!!.itemCount == 1 }
        view.findViewById<RatingBar>(R.id.rating_view)!!.touch()
        waitUntil("the rating") { product.pendingRatings["case-blue-15"] == 3 }
        view.editTextHinted("Title").setText("Great colour")
        view.editTextHinted("What did you like or dislike?").setText("Deep blue, as shown.")

        // the store gives no link to upload the photo to, so the sheet says so and the review is not sent without it
        view.withText("SUBMIT").touch()
        waitUntil("the warning") { view.texts().contains("Images could not be uploaded, please try again") }
        // No POST reached the review endpoint.
        assertEquals(0, stub.backend.requestLog.count { it.startsWith("POST /fn/dp/review?") })
    }

    @Test
    fun anAddOnIsChosenAddedAndExplained() {
        val activity = open("case-blue-15")
        // The add-on row is scrolled to and fetched afresh on each call, since the list may rebind
        // its rows.
        val addOn = { activity.scrollTo<RecyclerView>(R.id.rv_ad_on).getChildAt(0) }
        val styles = addOn().findViewById<RecyclerView>(R.id.rv_styles)!!
        styles.scrollToPosition(1)
        shadowOf(Looper.getMainLooper()).idle()

        // After scrolling the styles to position 1, the last laid-out style is clicked.
        styles.getChildAt(styles.childCount - 1).performClick()
        waitUntil("the black lanyard") { addOn().texts().contains("Phone lanyard (Black)") }
        // Touching slot_6 adds the chosen lanyard, as the ADDED text and bagAdds show.
        addOn().findViewById<View>(R.id.slot_6)!!.touch()
        waitUntil("the add-on added") { addOn().texts().contains("ADDED") }
        // Only the black lanyard chosen above is added.
        assertEquals(listOf("lanyard-black"), product.bagAdds.map { it.sku })

        (activity.scrollTo<View>(R.id.rv_ad_on).parent as View).findViewById<View>(R.id.slot_2)!!.performClick()
        waitUntil("the add-on info") {
            // The add-on's info opens in a LanyardPopupFragment dialog.
            activity.dialogTexts<LanyardPopupFragment>().contains("Clips under any case; carry your phone across the shoulder.")
        }
    }

    @Test
    fun theGiftWrapStripExplainsGiftWrapping() {
        val activity = open("case-blue-15")
        activity.scrollTo("KNOW MORE")

        activity.tap("KNOW MORE")

        // The gift wrap info opens as a GiftInfoFragment dialog.
        waitUntil("the gift wrap info") { activity.dialogTexts<GiftInfoFragment>().contains("How it works") }
    }

    @Test
    fun payLaterShowsTheInstalments() {
        val activity = open("case-blue-15")

        // the info icon after "Or 3 payments of ..."
        activity.scrollTo<View>(R.id.discount).performClick()

        // The instalment popup shows the full price split into 3 parts.
        waitUntil("the instalments") { activity.dialogTexts<SizedDialogFragment>().contains("Pay ₹1,299 in 3 parts") }
        val popup = { activity.supportFragmentManager.fragments.filterIsInstance<SizedDialogFragment>().firstOrNull()?.dialog }
        // The popup is no wider than the window.
        assertTrue(popup()!!.window!!.decorView.width <= activity.window.decorView.width)
        popup()!!.window!!.decorView.withText("GOT IT").tappable().performClick()
        // GOT IT closes the dialog.
        waitUntil("the popup closed") { popup()?.isShowing != true }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun completeTheLookSellsLanyardsAndBundles() {
        val activity = open("case-blue-15")
        activity.scrollTo("Complete the look")

        activity.tap("Complete the look")
        val sheet = { activity.supportFragmentManager.fragments.filterIsInstance<CrossSellingBottomSheet>().firstOrNull()?.view }
        // panel scrolls the sheet's list to the given position and idles the looper before reading
        // the texts.
        val panel = { position: Int ->
            sheet()!!.findViewById<RecyclerView>(R.id.rv_cs_bs)!!.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idle()
            sheet()!!.texts()
        }
        waitUntil("the suggestions") { sheet()?.texts()?.contains("Phone lanyard (Green)") == true }
        // the lanyard's name reads plain, its MRP struck beside its price
        val struck = { text: String -> (sheet()!!.withText(text) as TextView).paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0 }
        // Only the MRP has the strike-through flag; the name and the price read plain.
        assertEquals(listOf(false, false, true), listOf("Phone lanyard (Green)", "\u20B9499", "\u20B9699").map(struck))
        sheet()!!.withText("ADD").touch()
        waitUntil("the lanyard added") { panel(0).contains("ADDED") }

        waitUntil("the bundle") { panel(1).contains("ADD BOTH") }
        sheet()!!.withText("ADD BOTH").touch()
        waitUntil("the bundle added") { panel(1).contains("ADDED") }
        // The lanyard alone comes first, then the bundle's case and lanyard.
        assertEquals(listOf("lanyard-green", "case-blue-15", "lanyard-green"), product.bagAdds.map { it.sku })
    }

    @Test
    fun corporateBuyersAreSentToTheForm() {
        val activity = open("case-blue-15")
        activity.scrollTo("Buying for your team?")

        activity.tap("Buying for your team?")

        // The strip leads to the corporate enquiry page.
        waitUntil("the corporate page") { activity.page() is CorporateFragment }
    }

    @Test
    fun anImageTapOpensTheZoomPage() {
        val activity = open("case-blue-15")
        val carousel = activity.scrollTo<RecyclerView>(R.id.rv_pdp_carousel)
        // Four items: the photos and one video.
        waitUntil("the images and the video") { carousel.adapter!!.itemCount == 4 }

        carousel.getChildAt(0).performClick()

        waitUntil("the zoom page") { activity.supportFragmentManager.fragments.any { it is ProductZoomFragment && it.view != null } }
        // the photo fills the zoom page's height, leaving no empty band below it
        val zoom = activity.supportFragmentManager.fragments.first { it is ProductZoomFragment }.requireView()
        // The zoomed photo's height may fall short of the page's height by at most 16 dp.
        waitUntil("the zoomed photo laid out") { zoom.findViewById<View>(R.id.image)?.let { it.isShown && it.height >= zoom.height - 16 * it.resources.displayMetrics.density } == true }
        // the page's bar lies under the zoom page: a touch where it is does not reach it
        val bar = activity.page()!!.requireView().withText("ADD TO BAG")
        val at = IntArray(2).also { bar.getLocationInWindow(it) }
        // An ACTION_DOWN at the centre of ADD TO BAG goes through the decor view; the button not
        // pressed shows that the zoom page takes the touch.
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0] + bar.width / 2f, at[1] + bar.height / 2f, 0))
        assertFalse(bar.isPressed)
    }

    @Test
    fun thePlayButtonScrollsToTheVideo() {
        val activity = open("case-blue-15")
        val carousel = activity.scrollTo<RecyclerView>(R.id.rv_pdp_carousel)
        waitUntil("the images and the video") { carousel.adapter!!.itemCount == 4 }
        val slides = carousel.layoutManager as androidx.recyclerview.widget.LinearLayoutManager
        // Before the tap, only the first slide is visible.
        assertEquals(0, slides.findLastVisibleItemPosition())

        // the play button beside the heart
        activity.scrollTo<View>(R.id.description_layout).performClick()

        waitUntil("the video slide") {
            // Position 3, the fourth item, is the video.
            slides.findLastVisibleItemPosition() == 3
        }
    }

    @Test
    fun aProductThatCannotBeLoadedSaysSo() {
        val activity = open("case-blue-15")
        val first = activity.page()
        activity.scrollTo("Leather case (iPhone 15, Black)")
        // The backend is closed before the tap, so the next page load fails.
        stub.backend.close()

        activity.scrollTo("Leather case (iPhone 15, Black)").touchOnScreen()

        waitUntil("the error in place of the loading page") {
            // The new page shows the connection error in place of content.
            activity.page() !== first && activity.page()?.view?.texts()?.any { it.startsWith("Failed to connect") } == true
        }
    }

    @Test
    fun completeTheLookSaysSoWhenItCannotLoad() {
        val activity = open("case-blue-15")
        activity.scrollTo("Complete the look")
        stub.backend.close()

        activity.tap("Complete the look")

        val sheet = { activity.supportFragmentManager.fragments.filterIsInstance<CrossSellingBottomSheet>().firstOrNull()?.view }
        // The sheet shows the connection error instead of its suggestions.
        waitUntil("the error in place of the loading sheet") { sheet()?.texts()?.any { it.startsWith("Failed to connect") } == true }
    }

    @Test
    fun closingTheZoomPageLeavesTheCarouselOnThePhotoZoomed() {
        val activity = open("case-blue-15")
        val carousel = activity.scrollTo<RecyclerView>(R.id.rv_pdp_carousel)
        waitUntil("the images and the video") { carousel.adapter!!.itemCount == 4 }
        val slides = carousel.layoutManager as LinearLayoutManager
        carousel.scrollToPosition(1)
        // The carousel starts on the second photo, position 1.
        waitUntil("the second photo") { slides.findFirstVisibleItemPosition() == 1 }

        slides.findViewByPosition(1)!!.performClick()
        val zoom = { activity.supportFragmentManager.fragments.firstOrNull { it is ProductZoomFragment }?.view }
        waitUntil("the zoom page") { zoom() != null }
        zoom()!!.findViewById<View>(R.id.ib_close).performClick()

        waitUntil("the zoom page closed") { zoom() == null }
        // After the zoom page closes, the carousel is still on position 1.
        assertEquals(1, slides.findFirstVisibleItemPosition())
    }

    @Test
    fun aReviewsSecondPhotoOpensOnThatPhoto() {
        val activity = open("case-blue-15")
        val reviews = activity.scrollTo<RecyclerView>(R.id.rv_rating_item)
        val photos = { reviews.findViewById<RecyclerView>(R.id.rv_images) }
        waitUntil("the first review's photos") { photos()?.adapter?.itemCount == 2 }
        photos().scrollToPosition(1)
        // The second photo is laid out before it is clicked.
        waitUntil("its second photo") { photos().layoutManager!!.findViewByPosition(1) != null }

        photos().layoutManager!!.findViewByPosition(1)!!.findViewById<View>(R.id.image_view).performClick()

        val pager = {
            activity.supportFragmentManager.fragments.filterIsInstance<SizedDialogFragment>().firstOrNull()
                ?.dialog?.window?.decorView?.findViewById<ViewPager2>(R.id.vp2_images)
        }
        waitUntil("the photos") { pager()?.adapter?.itemCount == 2 }
        // The pager opens on position 1, the photo that was tapped.
        waitUntil("the second photo") { pager()!!.currentItem == 1 }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun aReviewIsSentOnlyOnceItHasStars() {
        val activity = open("case-blue-15")
        val view = activity.openReviewSheet()
        view.editTextHinted("Title").setText("Great colour")
        view.editTextHinted("What did you like or dislike?").setText("Deep blue, as shown.")

        // SUBMIT before any star is given, then again with three
        view.withText("SUBMIT").touch()
        // Idling after the first SUBMIT gives any request time to be made; the single POST counted
        // at the end shows that only the submit with stars was sent.
        shadowOf(Looper.getMainLooper()).idle()
        view.findViewById<RatingBar>(R.id.rating_view)!!.touch()
        waitUntil("the rating") { product.pendingRatings["case-blue-15"] == 3 }
        view.withText("SUBMIT").touch()

        // The review stored under the SKU is the one with the typed title.
        waitUntil("the review") { product.reviews["case-blue-15"]!!.first().title == "Great colour" }
        assertEquals(1, stub.backend.requestLog.count { it.startsWith("POST /fn/dp/review?") })
    }
}
