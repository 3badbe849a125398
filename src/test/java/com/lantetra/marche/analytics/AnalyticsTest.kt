/*
 * Checks what the app reports when routes are followed. The screen view for a link goes to the
 * shell area. Events carried in a link's tr parameter reach the fennemex area, renamed and with
 * their fields mapped.
 */
package com.lantetra.marche.analytics

import android.util.Base64
import com.lantetra.marche.testing.StandInBackendRule
import com.lantetra.marche.testing.startApp
import com.lantetra.marche.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** What the app reports when the user follows links: screen views to the store, tracked events to the SDKs. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
    @get:Rule
    val stub = StandInBackendRule()

    @Test
    fun followingALinkReportsTheScreenView() {
        val activity = startApp()

        activity.router.route("/np")

        waitUntil("the screen event") { stub.backend.shell.screenEvents.any { it["link"] == "/np" } }
        // For link /np the event's screen is hp, the page the app started on.
        assertEquals("hp", stub.backend.shell.screenEvents.first { it["link"] == "/np" }["screen"])
    }

    @Test
    fun aLinksTrackedEventsReachFennemex() {
        // One add_to_cart event whose feed is typed key/value entries, with items as a NESTED list
        // of entry lists.
        val events = """[{"event":"add_to_cart","feed":[
            {"key":"currency","type":"STRING","value":"INR"},
            {"key":"value","type":"DOUBLE","value":1299.0},
            {"key":"items","type":"NESTED","value":[[
                {"key":"item_id","type":"STRING","value":"sku-1"},
                {"key":"item_name","type":"STRING","value":"Linen shirt"},
                {"key":"price","type":"DOUBLE","value":1299.0},
                {"key":"quantity","type":"INTEGER","value":1}]]}]}]"""
        // URL_SAFE with NO_WRAP keeps the encoded text free of '+', '/' and line breaks, so it
        // passes unchanged as a query value.
        val tr = Base64.encodeToString(events.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)
        val activity = startApp()

        activity.router.route("/np?tr=$tr")

        waitUntil("the conversion") { stub.backend.fennemex.events.any { it.name == "addtocart" } }
        // item_id from the nested items ends up as productId in the event's metadata.
        assertEquals("sku-1", stub.backend.fennemex.events.first { it.name == "addtocart" }.metadata!!["productId"])
    }
}
