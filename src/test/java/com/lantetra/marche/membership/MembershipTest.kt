/*
 * Drives the membership page end to end under Robolectric: a signed-in user with an address opens
 * the page by its link, adds the annual plan with its button, follows the changed button to the
 * bag, and checks the plan out alone. Each step waits on what the screen or the current page
 * shows, because the app loads its content asynchronously. The steps must run in this order, since
 * each wait depends on the screen the previous action left. Opening the page a second time checks
 * that placing the order took the plan out of the bag.
 */
package com.lantetra.marche.membership

import com.lantetra.marche.bag.BagFragment
import com.lantetra.marche.checkoutstatus.CheckoutStatusFragment
import com.lantetra.marche.testing.StandInBackendRule
import com.lantetra.marche.testing.deliverHere
import com.lantetra.marche.testing.page
import com.lantetra.marche.testing.shows
import com.lantetra.marche.testing.signInWithAddress
import com.lantetra.marche.testing.startApp
import com.lantetra.marche.testing.texts
import com.lantetra.marche.testing.touchOnScreen
import com.lantetra.marche.testing.waitUntil
import com.lantetra.marche.testing.withText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The membership page: plans and perks, and its button that adds the membership to the bag, where it is bought alone. */
@RunWith(RobolectricTestRunner::class)
class MembershipTest {
    /**
     * JUnit makes a new instance of the class for each test, so each test gets a new rule and a
     * new backend with its own sign-in and orders.
     */
    @get:Rule
    val stub = StandInBackendRule()

    @Test
    @Config(qualifiers = "w411dp-h1500dp")
    fun theButtonAddsTheMembershipToTheBag() {
        // Signs in with an address before the app starts, so the page the link opens already
        // belongs to a signed-in user.
        stub.backend.signInWithAddress()
        val activity = startApp("https://www.store.example/membership")
        waitUntil("the plans") {
            // Waits until the plans are visible and not just present: the page must be the
            // membership fragment, all five texts must be in the view tree, and the annual plan's
            // text must be shown, so the click below acts on a laid-out page.
            activity.page()?.javaClass?.simpleName == "MembershipFragment" && activity.window.decorView.texts().containsAll(listOf("Annual membership", "Member perks", "Renews at ₹499", "Six-month membership", "₹299")) &&
                activity.window.decorView.withText("Annual membership").isShown
        }

        activity.window.decorView.withText("ADD ANNUAL MEMBERSHIP TO BAG").performClick()

        // Once the plan is in the bag, the button's text changes, with a middle dot between its
        // two parts, and the same button then leads to the bag.
        waitUntil("the button to change") { activity.window.decorView.texts().contains("MEMBERSHIP ADDED \u00B7 GO TO BAG") }
        activity.window.decorView.withText("MEMBERSHIP ADDED \u00B7 GO TO BAG").performClick()
        waitUntil("the plan in the bag") { activity.page() is BagFragment && activity.page()!!.requireView().texts().contains("Annual membership") }

        // the plan alone is checked out
        waitUntil("checkout") { "PROCEED TO CHECKOUT" in activity.window.decorView.texts() }
        activity.window.decorView.withText("PROCEED TO CHECKOUT").touchOnScreen()
        activity.deliverHere()
        activity.window.decorView.withText("PLACE ORDER").touchOnScreen()
        // The order counts as placed only when the status page shows both the confirmation and the
        // plan's name.
        waitUntil("the order placed") { activity.page() is CheckoutStatusFragment && activity.shows("Order placed") && activity.shows("Annual membership") }

        // the order emptied the bag: the page opened again offers the plan
        val again = startApp("https://www.store.example/membership")
        // A new activity is started from the same link; seeing the add button again, rather than
        // the added state, shows that the bag no longer holds the plan.
        waitUntil("the plan offered again") { again.shows("ADD ANNUAL MEMBERSHIP TO BAG") }
    }
}
