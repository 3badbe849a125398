/*
 * Puts two items in the backend's bag, opens the bag page and follows View all offers to the
 * coupon page. It then clicks the button on one coupon row and checks that the bag loads again
 * with that coupon applied. The tall-screen qualifier gives the RecyclerViews room to lay out more
 * rows at once.
 */
package com.lantetra.marche.coupon

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lantetra.R
import com.lantetra.marche.bag.BagFragment
import com.lantetra.marche.main.MainActivity
import com.lantetra.marche.stub.BagArea
import com.lantetra.marche.testing.StandInBackendRule
import com.lantetra.marche.testing.page
import com.lantetra.marche.testing.startApp
import com.lantetra.marche.testing.texts
import com.lantetra.marche.testing.touch
import com.lantetra.marche.testing.waitUntil
import com.lantetra.marche.testing.withText
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The offers page (op): its tabs, the coupons for the bag, a code typed in, and back to the bag with the coupon.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1500dp")
class CouponPageTest {
    @get:Rule
    val stub = StandInBackendRule()

    /**
     * A getter, so every read goes to the bag of the backend the rule currently holds.
     */
    private val bag: BagArea get() = stub.backend.bag

    private fun openOffersFromTheBag(): MainActivity {
        bag.add("p1", "Linen shirt", "M", price = 899, mrp = 1299)
        bag.add("p2", "Canvas sneakers", "42", price = 1499, mrp = 1999)
        val activity = startApp("https://www.store.example/bp")
        // Waits for both the fragment type and the link text, because the bag fragment can be
        // current before its content has loaded.
        waitUntil("the bag") { activity.page() is BagFragment && activity.window.decorView.texts().contains("View all offers") }
        activity.page()!!.requireView().withText("View all offers").touch()
        // The offers page counts as loaded once a coupon code, FLAT200, shows on screen.
        waitUntil("the offers page") { activity.page() is CouponFragment && activity.window.decorView.texts().contains("FLAT200") }
        return activity
    }

    @Test
    fun aCouponFromTheOffersPageIsAppliedToTheBag() {
        val activity = openOffersFromTheBag()

        val list = activity.page()!!.requireView().findViewById<RecyclerView>(R.id.rv_vertical)!!
        // Only the rows laid out right now are searched; first throws if the coupon's row is not
        // among them.
        val save10 = (0 until list.childCount).map { list.getChildAt(it) }.first { "10% off up to ₹300 on bags of ₹999 or more" in it.texts() }
        // The row's own button, found by id inside that row, is clicked, not any other row's
        // button.
        save10.findViewById<View>(R.id.button)!!.performClick()

        // back on the bag, which loads again with the coupon
        waitUntil("the bag again") { activity.page() is BagFragment && stub.backend.requestLog.count { it.startsWith("GET /bp/content/v4") } == 2 }
        // The wait above counts two GETs of the bag content: the first load plus one reload.
        // appliedCoupon is then read from the backend's bag, not from the screen.
        assertEquals("SAVE10", bag.appliedCoupon?.code)
    }
}
