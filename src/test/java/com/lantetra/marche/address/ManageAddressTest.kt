/*
 * Tests the saved addresses page with a signed-in user and two addresses seeded in the backend.
 * openAddresses signs in, seeds the addresses, starts the app, routes to the page and waits for
 * the count header. The tests then read the RecyclerView, pick the DELIVER HERE button under the
 * second address, or go through the child bottom sheet that confirms a removal. Each result is
 * checked both on screen and in the backend's account area.
 */
package com.lantetra.marche.address

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lantetra.R
import com.lantetra.marche.address.manageaddress.ManageAddressFragment
import com.lantetra.marche.main.MainActivity
import com.lantetra.marche.ordersummary.OrderSummaryFragment
import com.lantetra.marche.shared.views.VerticalRecyclerBottomSheet
import com.lantetra.marche.stub.AccountArea.SavedAddress
import com.lantetra.marche.testing.StandInBackendRule
import com.lantetra.marche.testing.page
import com.lantetra.marche.testing.startApp
import com.lantetra.marche.testing.texts
import com.lantetra.marche.testing.touch
import com.lantetra.marche.testing.views
import com.lantetra.marche.testing.waitUntil
import com.lantetra.marche.testing.withText
import com.lantetra.marche.testing.signInAs
import com.lantetra.marche.testing.allTexts
import com.lantetra.marche.testing.scrollTo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The saved addresses page: the list, choosing the delivery address and removing an address after the server's confirmation popup. */
@RunWith(RobolectricTestRunner::class)
class ManageAddressTest {
    @get:Rule
    val stub = StandInBackendRule()

    private val phone = "+919812345678"

    /**
     * Every address shares the same phone, pincode, city, state and locality, so only id, name and
     * street tell them apart.
     */
    private fun address(id: String, name: String, street: String) = SavedAddress(id, mapOf(
        "name" to name, "phone" to "9812345678", "pincode" to "560001", "city" to "Bengaluru", "state" to "Karnataka",
        "street" to street, "locality" to "MG Road",
    ))

    private fun openAddresses(route: String = "/map"): MainActivity {
        signInAs(phone)
        // Seeded before the page is routed to, so its first load returns both; a1 is listed before
        // a2.
        stub.backend.account.addresses(phone) += listOf(address("a1", "Asha Rao", "12 Lake View"), address("a2", "Ravi Rao", "4 Hill Street"))
        val activity = startApp()
        activity.router.route(route)
        // "Saved addresses (2)" shows that both seeded addresses were loaded, not just that the
        // page opened.
        waitUntil("the addresses") { activity.page() is ManageAddressFragment && "Saved addresses (2)" in activity.page()!!.requireView().texts() }
        return activity
    }

    private fun MainActivity.list(): RecyclerView = page()!!.requireView().findViewById(R.id.rv_map_addresses)!!

    @Test
    fun theSavedAddressesAreListed() {
        val texts = openAddresses().list().allTexts()

        assertTrue(texts.containsAll(listOf("Asha Rao", "12 Lake View", "Ravi Rao", "4 Hill Street", "EDIT", "REMOVE")))
    }

    @Test
    fun deliverHereBelowAnAddressChoosesItAndTheHeaderShowsIt() {
        // With f=get the page offers DELIVER HERE under each address and leads on to the order
        // summary, as this test expects.
        val activity = openAddresses("/map?f=get")
        val list = activity.list()
        // Scrolls to the last row and waits until no layout is pending, so the screen positions
        // read below are final.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        waitUntil("the list to settle") { !list.isLayoutRequested }
        fun View.y() = IntArray(2).also { getLocationInWindow(it) }[1]
        val street = list.withText("4 Hill Street").y()

        // a1's button lies above a2's street, so the first DELIVER HERE below "4 Hill Street"
        // belongs to a2.
        list.views().first { it is TextView && it.text == "DELIVER HERE" && it.y() > street }.touch()

        waitUntil("the order summary") { activity.page() is OrderSummaryFragment }
        assertEquals("a2", stub.backend.account.chosenAddress[phone])
        activity.router.route("/map?f=get")
        waitUntil("the chosen address") { activity.page() is ManageAddressFragment && "Deliver to" in activity.page()!!.requireView().texts() }
        // Row 0 is the header, which shows only the chosen address (a2) and not a1's street.
        val header = activity.list().getChildAt(0).texts()
        assertTrue(header.containsAll(listOf("Deliver to", "Ravi Rao", "4 Hill Street", "ADD NEW ADDRESS", "EDIT")) && "12 Lake View" !in header)
    }

    @Test
    fun removingAnAddressAsksFirstThenReloadsTheList() {
        val activity = openAddresses()
        val page = activity.page() as ManageAddressFragment

        // The first REMOVE found is a1's, which is why "12 Lake View" and id a1 are expected to be
        // gone.
        activity.list().scrollTo("REMOVE").performClick()
        // The confirmation popup is a child fragment of the page, and the nullable cast keeps the
        // poll from throwing while it is not yet added.
        waitUntil("the popup") {
            (page.childFragmentManager.fragments.firstOrNull() as VerticalRecyclerBottomSheet?)?.view?.texts()?.contains("Remove address?") == true
        }
        val popup = page.childFragmentManager.fragments.first() as VerticalRecyclerBottomSheet
        popup.requireView().withText("REMOVE").performClick()

        // The count header going from 2 to 1 shows that the list was reloaded after the server
        // removed the address.
        waitUntil("the list without it") { "Saved addresses (1)" in page.requireView().texts() }
        assertTrue("12 Lake View" !in activity.list().allTexts())
        assertEquals(listOf("a2"), stub.backend.account.addresses(phone).map { it.id })
        waitUntil("the popup to close") { popup.dialog?.isShowing != true }
    }
}
