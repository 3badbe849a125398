/*
 * Fills the rule's backend with twelve notices and opens the notifications route. The test then
 * checks that the list shows the first notices and loads a row's picture, and that it fetches the
 * next page once scrolled to its end, which the page=1 request in the backend's log confirms.
 */
package com.lantetra.marche.notification

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lantetra.R
import com.lantetra.marche.stub.AccountArea.Notice
import com.lantetra.marche.testing.StandInBackendRule
import com.lantetra.marche.testing.page
import com.lantetra.marche.testing.startApp
import com.lantetra.marche.testing.texts
import com.lantetra.marche.testing.waitUntil
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The in-app notifications page, a page at a time as the user scrolls. */
@RunWith(RobolectricTestRunner::class)
class NotificationInboxTest {
    @get:Rule
    val stub = StandInBackendRule()

    @Test
    fun theInboxShowsTheNotificationsAndLoadsMoreAtTheEnd() {
        stub.backend.account.notices += (1..12).map { Notice("Offer $it", "Details of offer $it") }
        val activity = startApp()

        activity.router.route("/np")
        waitUntil("the first page") { activity.page() is NotificationListFragment && "Offer 1" in activity.page()!!.requireView().texts() }
        // The page's root view is the list itself.
        val list = activity.page()!!.requireView() as RecyclerView
        // Waits until a row's image holds a decoded bitmap, so picture loading is part of the
        // check.
        waitUntil("a row's picture") { list.findViewById<ImageView>(R.id.image_view).let { it.isShown && (it.drawable as? BitmapDrawable)?.bitmap != null } }
        list.scrollToPosition(list.adapter!!.itemCount - 1)

        waitUntil("the next page") {
            // Scrolling again on each poll keeps the last row in view as rows from the next page
            // arrive, until Offer 12 appears.
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            "Offer 12" in list.texts()
        }
        assert(stub.backend.requestLog.contains("GET /np?page=1"))
    }
}
