package com.lantetra.marche.genericpage

import android.view.View
import com.google.android.material.button.MaterialButton
import com.lantetra.R
import com.lantetra.marche.home.HomeFragment
import com.lantetra.marche.testing.leavesTheStoresError
import com.lantetra.marche.testing.StandInBackendRule
import com.lantetra.marche.testing.page
import com.lantetra.marche.testing.startApp
import com.lantetra.marche.testing.texts
import com.lantetra.marche.testing.touch
import com.lantetra.marche.testing.views
import com.lantetra.marche.testing.leavesTheErrorPage
import com.lantetra.marche.testing.waitUntil
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.lantetra.marche.core.network.ApiClient

/**
 * A generic content page (FAQ) from its link: the server's title, questions and answers, and its Back button;
 * the store's error for a page it does not hold.
 */
@RunWith(RobolectricTestRunner::class)
class GenericPageTest {
    @get:Rule
    val stub = StandInBackendRule()

    @Test
    fun theFaqLinkShowsItsQuestionsAndAnswers() {
        val activity = startApp()
        activity.router.route("/gp?id=faq")

        waitUntil("the FAQ") { activity.page() is GenericPageFragment && activity.page()!!.requireView().texts().contains("Can I return an item?") }
        val texts = activity.page()!!.requireView().texts()
        assertTrue(texts.containsAll(listOf("Frequently asked questions", "Yes, within 15 days of delivery.")))
        // no button without a word at the page's foot
        assertTrue(activity.page()!!.requireView().views().none { it is MaterialButton && it.isShown && it.text.isBlank() })

        activity.page()!!.requireView().findViewById<View>(R.id.icon_button).touch()
        waitUntil("the home page again") { activity.page() is HomeFragment }

        // a page the store does not hold: the store's error, and its Back
        activity.router.route("/gp?id=wash-guide")
        activity.leavesTheStoresError(GenericPageFragment::class.java, "Page not found", "No page wash-guide")
        waitUntil("the home page again") { activity.page() is HomeFragment }
    }

    @Test
    fun withTheStoreOutOfReachThePageStopsLoadingAndBackLeavesIt() {
        val activity = startApp()
        ApiClient.saveBaseUrl("http://127.0.0.1:1/")
        activity.router.route("/gp?id=faq")

        activity.leavesTheErrorPage(GenericPageFragment::class.java)
        waitUntil("the home page again") { activity.page() is HomeFragment }
    }
}
