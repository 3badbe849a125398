/*
 * Opens the app from a rewards deep link carrying a query, waits for the routed RewardWebFragment,
 * and checks that its WebView was handed the exact link with its query unchanged.
 */
package com.lantetra.marche.reward

import android.webkit.WebView
import com.lantetra.R
import com.lantetra.marche.testing.StandInBackendRule
import com.lantetra.marche.testing.page
import com.lantetra.marche.testing.startApp
import com.lantetra.marche.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The rewards link opens the store website's rewards page in the app, with the link's query.
 */
@RunWith(RobolectricTestRunner::class)
class RewardWebTest {
    @get:Rule
    val stub = StandInBackendRule()

    @Test
    fun theRewardsLinkOpensTheRewardsWebPage() {
        val activity = startApp("https://www.store.example/rewards?tier=gold")

        // The page can be the right type before its view exists, so both are awaited; otherwise
        // requireView below would throw.
        waitUntil("the rewards page") { activity.page() is RewardWebFragment && activity.page()?.view != null }
        val web = activity.page()!!.requireView().findViewById<WebView>(R.id.webview)
        // Robolectric's shadow records the last URL passed to the WebView, so any change to the
        // query or path fails here.
        assertEquals("https://www.store.example/rewards?tier=gold", shadowOf(web).lastLoadedUrl)
    }
}
