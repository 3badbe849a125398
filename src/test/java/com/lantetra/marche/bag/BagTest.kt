/*
 * Tests the bag page against the backend's bag area. Most tests seed two lines (₹899 and ₹1,499,
 * ₹2,398 together) before the app opens /bp. Rows are found by scrolling the RecyclerView one
 * position at a time and idling the main looper so each row is bound. waitForText rereads every
 * row on each poll, and row throws until a row with the text exists, so runCatching around it
 * serves as a wait condition. Popups are reached through dialogView, the decor of a
 * DialogFragment's window. Totals are checked as arithmetic on the seeded prices.
 */
package com.lantetra.marche.bag

import android.graphics.Rect
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import com.lantetra.marche.bag.giftwrap.giftinfopage.GiftInfoFragment
import com.lantetra.marche.bag.giftwrap.giftwrapcustomizepage.GiftWrapCustomizeFragment
import com.lantetra.marche.bag.membershipsub.MemberShipSubBottomSheet
import com.lantetra.marche.bag.youtube.YoutubeBottomSheet
import androidx.recyclerview.widget.RecyclerView
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.lantetra.R
import com.lantetra.marche.main.MainActivity
import com.lantetra.marche.stub.BagArea
import com.lantetra.marche.testing.StandInBackendRule
import com.lantetra.marche.testing.page
import com.lantetra.marche.testing.startApp
import com.lantetra.marche.testing.texts
import com.lantetra.marche.testing.withText
import com.lantetra.marche.testing.waitUntil
import com.lantetra.marche.testing.editTexts
import com.lantetra.marche.testing.scrollTo
import com.lantetra.marche.testing.shows
import com.lantetra.marche.testing.tap
import com.lantetra.marche.testing.tappable
import com.lantetra.marche.testing.touch
import com.lantetra.marche.testing.turnScreen
import com.lantetra.marche.testing.views
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The bag as a user meets it: opened from a link, its lines, quantities, coupons and totals as the stand-in
 * store keeps them.
 */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h1500dp")
class BagTest {
    /**
     * The class qualifier gives a 1500dp-high screen, so more bag rows fit on screen at once.
     */
    @get:Rule
    val stub = StandInBackendRule()

    private val bag: BagArea get() = stub.backend.bag

    /**
     * The lines are added before startApp, so the bag's first load already holds both.
     */
    private fun openBag(): MainActivity {
        bag.add("p1", "Linen shirt", "M", price = 899, mrp = 1299)
        bag.add("p2", "Canvas sneakers", "42", price = 1499, mrp = 1999)
        val activity = startApp("https://www.store.example/bp")
        activity.waitForText("Linen shirt")
        return activity
    }

    /** The bag's list, scrolled through as a user does, with every text its rows show */
    private fun MainActivity.bagTexts(): List<String> {
        val list = findViewById<RecyclerView>(R.id.rv_bagPage_content)!!
        val texts = window.decorView.texts().toMutableList()
        for (i in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(i)
            // Idling the main looper lets the RecyclerView lay out and bind the row at position i
            // before its texts are read.
            shadowOf(Looper.getMainLooper()).idle()
            texts += list.texts()
        }
        // Scrolls back to the top so the list is left as the user first sees it.
        list.scrollToPosition(0)
        return texts
    }

    /** The row of the bag's list that shows [text], scrolled into view */
    private fun MainActivity.row(text: String): View {
        val list = findViewById<RecyclerView>(R.id.rv_bagPage_content)!!
        for (i in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(i)
            shadowOf(Looper.getMainLooper()).idle()
            // findViewHolderForAdapterPosition is null for a row not laid out, and such a row is
            // skipped.
            list.findViewHolderForAdapterPosition(i)?.itemView?.takeIf { text in it.texts() }?.let { return it }
        }
        // Reached when no row holds the text; this is what makes runCatching { row(...) } false
        // while a panel has not opened.
        throw NoSuchElementException(text)
    }

    /**
     * Also requires the page to be a BagFragment, so text from another page cannot satisfy the
     * wait.
     */
    private fun MainActivity.waitForText(text: String) =
        waitUntil(text) { page() is BagFragment && bagTexts().contains(text) }

    @Test
    fun theBagShowsItsLinesAndTotal() {
        val activity = openBag()

        activity.waitForText("Canvas sneakers")
        // ₹899 + ₹1,499 = ₹2,398.
        activity.waitForText("₹2,398")
        // the header row draws its title and the offer banner
        val header = activity.row("My Bag (2 items)")
        assertEquals(true, header.withText("My Bag (2 items)").isShown && header.findViewById<View>(R.id.banner_image)!!.isShown)
    }

    @Test
    fun aLineShowsItsSize() {
        val activity = openBag()

        activity.waitForText("Size: M")
        activity.waitForText("Size: 42")
    }

    @Test
    fun offlineTheBagSaysSo() {
        val activity = openBag()
        // Sets no active network and closes the backend, so the refresh below can neither see a
        // connection nor reach the server.
        shadowOf(activity.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        stub.backend.close()

        // refresh=true makes the route load the bag again, and that load now fails.
        activity.router.route("/bp?refresh=true")

        activity.waitForText("No Internet")
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun twoProductsAddedFromTheirPagesAreTwoLinesOnAPhonesScreen() {
        // Starts on a product page, not from seeded lines; the bag fills only through the two ADD
        // TO BAG taps.
        val activity = startApp("https://www.store.example/dp?sku=lanyard-black")
        waitUntil("the black lanyard") { activity.shows("ADD TO BAG") }
        activity.tap("ADD TO BAG")
        waitUntil("the button to lead to the bag") { activity.shows("GO TO BAG") }
        // the green one, opened from its card
        activity.scrollTo("Phone lanyard (Universal, Green)").tappable().performClick()
        waitUntil("the green lanyard") { activity.shows("ADD TO BAG") }
        activity.tap("ADD TO BAG")
        waitUntil("the button to lead to the bag") { activity.shows("GO TO BAG") }

        activity.tap("GO TO BAG")

        activity.waitForText("Phone lanyard (Universal, Green)")
        activity.waitForText("₹1,097")
        // a line is less than half the list high, so the screen shows the lines one below the other
        val list = activity.findViewById<View>(R.id.rv_bagPage_content)!!
        // A row less than half the list's height means the two lines are stacked one below the
        // other.
        assertTrue(activity.row("Phone lanyard (Universal, Black)").height * 2 < list.height)
    }

    @Test
    fun plusAddsOneMoreAndTheTotalFollows() {
        val activity = openBag()

        activity.row("Linen shirt").findViewById<View>(R.id.plus_button)!!.performClick()

        // Two shirts and the sneakers: 2 × ₹899 + ₹1,499 = ₹3,297.
        activity.waitForText("₹3,297")
        assertEquals(2, bag.lines.first { it.sku == "p1" }.quantity)
    }

    @Test
    fun removingAnItemAsksFirst() {
        val activity = openBag()

        activity.row("Linen shirt").findViewById<View>(R.id.delete_button)!!.performClick()
        waitUntil("the alert") { activity.supportFragmentManager.fragments.any { it.view?.texts()?.contains("REMOVE") == true } }
        activity.supportFragmentManager.fragments.first { it.view?.texts()?.contains("REMOVE") == true }.requireView().withText("REMOVE").performClick()

        // The title switches to the singular "1 item" once the shirt line is gone.
        activity.waitForText("My Bag (1 item)")
        assertEquals(listOf("p2"), bag.lines.map { it.sku })
        assertEquals(false, activity.bagTexts().contains("Linen shirt"))
    }

    @Test
    fun anItemMovesToTheWishlist() {
        val activity = openBag()

        activity.row("Canvas sneakers").findViewById<View>(R.id.delete_button)!!.performClick()
        waitUntil("the alert") { activity.supportFragmentManager.fragments.any { it.view?.texts()?.contains("MOVE TO WISHLIST") == true } }
        activity.supportFragmentManager.fragments.first { it.view?.texts()?.contains("MOVE TO WISHLIST") == true }.requireView().withText("MOVE TO WISHLIST").performClick()

        activity.waitForText("My Bag (1 item)")
        // Moving the sneakers (p2) puts it in the account's wishlist and takes it out of the bag.
        assertEquals(listOf("p2"), stub.backend.account.wishlist.map { it.sku })
    }

    /**
     * Opens the coupon field by tapping the "Apply coupon" row, waits until the field's row
     * exists, types the code and taps its button.
     */
    private fun MainActivity.applyCoupon(code: String) {
        row("Apply coupon").performClick()
        waitUntil("the coupon field") { runCatching { row("Have a coupon code?") }.isSuccess }
        val field = row("Have a coupon code?")
        field.findViewById<EditText>(R.id.et_coupon)!!.setText(code)
        field.findViewById<View>(R.id.button)!!.performClick()
    }

    @Test
    fun aCouponLowersTheTotal() {
        val activity = openBag()

        activity.applyCoupon("save10")

        // The code typed as "save10" is shown uppercased.
        activity.waitForText("Coupon (SAVE10)")
        // ₹2,159 is ₹2,398 less ₹239.
        assertEquals(true, activity.bagTexts().contains("₹2,159"))
    }

    @Test
    fun anUnknownCouponIsRefusedWithTheServersMessage() {
        val activity = openBag()

        activity.applyCoupon("NOPE")

        waitUntil("the message") {
            activity.row("Have a coupon code?").findViewById<TextInputLayout>(R.id.input_layout)!!.error == "Invalid coupon code"
        }
        // After a refused code the backend holds no applied coupon.
        assertEquals(null, bag.appliedCoupon)
    }

    @Test
    fun anAppliedCouponComesOff() {
        // Sets the applied coupon in the backend before the app starts, so the bag opens with its
        // "SAVE10 applied" row.
        bag.appliedCoupon = bag.coupons.first { it.code == "SAVE10" }
        val activity = openBag()
        activity.row("SAVE10 applied").performClick()
        waitUntil("the coupon field") { runCatching { activity.row("Have a coupon code?") }.isSuccess }

        activity.row("Have a coupon code?").withText("REMOVE").performClick()

        activity.waitForText("Apply coupon")
        assertEquals(null, bag.appliedCoupon)
    }

    @Test
    fun applyWithNoCodeSendsNothing() {
        val activity = openBag()

        // A code of spaces only is the blank case.
        activity.applyCoupon("  ")

        // Throws if the coupon field's row is gone, so the field must stay open.
        activity.row("Have a coupon code?")
        // No request to the coupon endpoint may appear in the backend's request log.
        assertEquals(false, stub.backend.requestLog.any { it.contains("/fn/bp/coupon") })
    }

    /**
     * Opens the gift card panel from its row, waits for it, fills in code and PIN, then taps
     * apply.
     */
    private fun MainActivity.redeem(code: String, pin: String) {
        row("Redeem a gift card").performClick()
        waitUntil("the gift card panel") { runCatching { row("Gift card") }.isSuccess }
        val panel = row("Gift card")
        panel.findViewById<EditText>(R.id.voucher_code_input)!!.setText(code)
        panel.findViewById<EditText>(R.id.voucher_pin_input)!!.setText(pin)
        panel.findViewById<View>(R.id.apply_button)!!.performClick()
    }

    @Test
    fun aGiftCardPaysPartOfTheBag() {
        val activity = openBag()

        activity.redeem("GIFT1000", "4321")

        activity.waitForText("Gift card GIFT1000 applied")
        // ₹2,398 less ₹1,000 = ₹1,398.
        assertEquals(true, activity.bagTexts().contains("₹1,398"))
    }

    @Test
    fun aWrongPinShowsTheServersMessage() {
        val activity = openBag()

        activity.redeem("GIFT1000", "0000")

        waitUntil("the message") { activity.row("Gift card").texts().contains("Invalid card number or PIN") }
        // A wrong PIN leaves no redeemed card in the backend.
        assertEquals(null, bag.redeemedCard)
    }

    /**
     * Null while no fragment of the type is added or its dialog has no window yet, which the polls
     * below wait through.
     */
    private fun MainActivity.dialogView(type: Class<out DialogFragment>): View? =
        supportFragmentManager.fragments.firstOrNull { type.isInstance(it) }?.let { (it as DialogFragment).dialog?.window?.decorView }

    @Test
    fun giftWrapCarriesTheMessage() {
        val activity = openBag()

        activity.row("Gift wrap the order for ₹49").withText("ADD GIFT WRAP").touch()
        // The form is ready once its three fields exist.
        waitUntil("the message form") { activity.dialogView(GiftWrapCustomizeFragment::class.java)?.let { it.editTexts().size == 3 } == true }
        val form = activity.dialogView(GiftWrapCustomizeFragment::class.java)!!
        assertEquals(listOf("Recipient's name", "Your name", "Message"), form.editTexts().map { it.hint?.toString() })
        // Unpacked in layout order, matching the hints checked above: recipient, sender, message.
        val (recipient, sender, message) = form.editTexts()
        // the fields come first on the form, above SKIP MESSAGE and SAVE
        val (field, skip) = listOf(recipient, form.withText("SKIP MESSAGE")).map { IntArray(2).apply { it.getLocationOnScreen(this) }[1] }
        assertTrue(field < skip)
        // the message field has no empty label above it
        assertEquals(false, form.findViewById<View>(R.id.label).isShown)
        recipient.touch()
        recipient.setText("Asha")
        // the user moves on to the sender's name, leaves it empty and saves: the store refuses the form, its
        // message shows, and the form stays open with what was typed
        sender.touch()
        form.withText("SAVE").touch()
        waitUntil("the store's message") { form.rootView.texts().contains("Enter both names") }
        // The dialog must still be shown, and the recipient text kept, after the refusal.
        assertEquals(true, activity.dialogView(GiftWrapCustomizeFragment::class.java)?.isShown)
        assertEquals("Asha", recipient.text.toString())
        sender.setText("Ravi")
        message.setText("Happy birthday!")
        form.withText("SAVE").touch()

        activity.waitForText("Gift wrapped for Asha")
        assertEquals(BagArea.GiftWrap("Asha", "Ravi", "Happy birthday!"), bag.giftWrap)
        // The seeded total plus the ₹49 wrap: ₹2,398 + ₹49 = ₹2,447.
        assertEquals(true, activity.bagTexts().contains("₹2,447"))
    }

    @Test
    fun giftWrapInfoExplainsTheSteps() {
        val activity = openBag()

        // On this row, close_icon is the view that opens the gift-wrap info.
        activity.row("Gift wrap the order for ₹49").findViewById<View>(R.id.close_icon)!!.performClick()

        waitUntil("the info") { activity.dialogView(GiftInfoFragment::class.java)?.texts()?.contains("How it works") == true }
        val line = activity.dialogView(GiftInfoFragment::class.java)!!.withText("Your order comes in a gift box for ₹49.") as TextView
        // 12 × scaledDensity is 12sp in pixels, so the line must be at least 12sp.
        assertEquals(true, line.textSize >= 12 * line.resources.displayMetrics.scaledDensity)
    }

    @Test
    fun membershipIsAddedFromTheBag() {
        val activity = openBag()

        // The membership entry is the root_layout inside the page's container.
        activity.page()!!.requireView().findViewById<View>(R.id.container)!!.findViewById<View>(R.id.root_layout)!!.performClick()
        waitUntil("the membership sheet") { activity.dialogView(MemberShipSubBottomSheet::class.java)?.texts()?.contains("ADD ANNUAL MEMBERSHIP TO BAG") == true }
        val sheet = activity.dialogView(MemberShipSubBottomSheet::class.java)!!
        // the sheet draws its plans and perks, not only its title and button
        waitUntil("the plans and perks") { listOf("Annual membership", "Free delivery").all { runCatching { sheet.withText(it).getGlobalVisibleRect(Rect()) }.getOrDefault(false) } }
        // no line of it is empty: what membership gives, each plan's renewal, the plan in the bag and the bag's total
        assertEquals(listOf<String>(), sheet.views().filter { it is TextView && it.isShown && it.text.isEmpty() }.map { it.resources.getResourceEntryName(it.id) })
        assertTrue(sheet.texts().containsAll(listOf("Free delivery on every order and early access to every sale, from ₹299", "Renews at ₹499", "Renews at ₹299", "No plan in your bag yet", "Bag total ₹2,398")))
        // its close button shows its word, and a finger on it closes the sheet
        sheet.views().single { it.contentDescription == "Close" }.touch()
        // null means the sheet's fragment was removed, not just hidden.
        waitUntil("the sheet closed") { activity.dialogView(MemberShipSubBottomSheet::class.java) == null }
        activity.page()!!.requireView().findViewById<View>(R.id.container)!!.findViewById<View>(R.id.root_layout)!!.performClick()
        waitUntil("the membership sheet again") { activity.dialogView(MemberShipSubBottomSheet::class.java)?.texts()?.contains("ADD ANNUAL MEMBERSHIP TO BAG") == true }
        activity.dialogView(MemberShipSubBottomSheet::class.java)!!.withText("ADD ANNUAL MEMBERSHIP TO BAG").performClick()

        activity.waitForText("Annual membership")
        // membership is a pair whose first item is the plan id.
        assertEquals("annual", bag.membership?.first)
        // The seeded total plus ₹499: ₹2,398 + ₹499 = ₹2,897.
        assertEquals(true, activity.bagTexts().contains("₹2,897"))
    }

    @Test
    fun theMembershipSheetOpenWhenTheScreenTurnsCloses() {
        // A var, because turnScreen hands back the activity built anew.
        var activity = openBag()
        activity.page()!!.requireView().findViewById<View>(R.id.container)!!.findViewById<View>(R.id.root_layout)!!.performClick()
        waitUntil("the membership sheet") { activity.dialogView(MemberShipSubBottomSheet::class.java)?.texts()?.contains("ADD ANNUAL MEMBERSHIP TO BAG") == true }

        // the sheet built anew has no way back to the bag, so it closes and leaves the bag
        activity = activity.turnScreen()
        // Checks that the bag page is shown again and that no membership sheet is left on top.
        waitUntil("the sheet closed") { activity.page() is BagFragment && activity.dialogView(MemberShipSubBottomSheet::class.java) == null }
    }

    @Test
    fun theOfferBannerPlaysItsVideo() {
        val activity = openBag()

        activity.row("My Bag (2 items)").findViewById<View>(R.id.info_section)!!.performClick()

        // The sheet opened must be a YoutubeBottomSheet whose videoId argument is the bag's
        // offerVideo.
        waitUntil("the video") { activity.supportFragmentManager.fragments.any { it is YoutubeBottomSheet && it.arguments?.getString("videoId") == bag.offerVideo } }
    }
}
