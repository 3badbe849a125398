/*
 * Drives the help center through the app's real routes against the backend served by
 * StandInBackendRule, reading the screen through the window's decor view and the shared testing
 * helpers. Each test starts the app at a help link or routes there, waits on visible texts or the
 * current page, and then acts by click, tap or touch. The rule's backend doubles as the record of
 * effects: topic feedback is read from its orders area after a tap. Tests that need the store out
 * of reach save a base URL that nothing answers, so ApiClient's requests fail and the error page
 * shows.
 */
package com.lantetra.marche.helpcenter

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lantetra.R
import com.lantetra.marche.helpcenter.itemdetailpage.HelpCenterItemDetailFragment
import com.lantetra.marche.myorders.MyOrdersFragment
import com.lantetra.marche.support.SupportFragment
import com.lantetra.marche.testing.leavesTheStoresError
import com.lantetra.marche.testing.StandInBackendRule
import com.lantetra.marche.testing.page
import com.lantetra.marche.testing.startApp
import com.lantetra.marche.testing.texts
import com.lantetra.marche.testing.leavesTheErrorPage
import com.lantetra.marche.testing.waitUntil
import com.lantetra.marche.testing.withText
import com.lantetra.marche.testing.tappable
import com.lantetra.marche.testing.signInAs
import com.lantetra.marche.testing.scrollTo
import com.lantetra.marche.testing.touch
import com.lantetra.marche.testing.touchOnScreen
import com.lantetra.marche.testing.isWholeOnScreen
import com.lantetra.marche.testing.onScreen
import com.lantetra.marche.testing.shows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.home.HomeFragment

/** The help center (hcp): its topics, a topic's page (hcdp) with its links and feedback, the questions that open one at a time, and its link to support. */
@RunWith(RobolectricTestRunner::class)
class HelpCenterTest {
    /**
     * Serves the backend for each test; its state, such as recorded feedback, is what the
     * assertions read.
     */
    @get:Rule
    val stub = StandInBackendRule()

    /** Taps the link in the text [text] shows, as LinkMovementMethod passes a tap on it */
    private fun View.tapLinkIn(text: String) = (withText(text) as TextView).let { view ->
        (view.text as Spanned).getSpans(0, view.text.length, ClickableSpan::class.java).single().onClick(view)
    }

    /**
     * Covers the path from the topic list to a topic's page, its feedback buttons and an in-answer
     * link.
     */
    @Test
    fun aTopicOpensItsAnswers() {
        // Signs in before the app starts, so the app already holds the session when it opens.
        signInAs("+919876543210")
        val activity = startApp("https://www.store.example/hcp")
        // The help center loads its topics from the backend, so taps wait until the topic's text
        // has been drawn.
        waitUntil("the topics") { activity.window.decorView.texts().contains("Cancellations and returns") }

        // tappable() is used because the text view itself need not be the view that takes the
        // click.
        activity.window.decorView.withText("Cancellations and returns").tappable().performClick()

        // Both checks are needed: the page switch alone can happen before the topic's answers have
        // arrived.
        waitUntil("the topic's answers") {
            activity.page() is HelpCenterItemDetailFragment &&
                activity.window.decorView.texts().contains("Return delivered items within 15 days.")
        }

        // scrollTo brings the YES button into view first, since it may sit below the answers.
        activity.scrollTo("YES").tappable().performClick()
        waitUntil("the thanks") { activity.window.decorView.texts().contains("Thanks for your feedback") }
        // The backend records each vote as a pair of topic id and answer, so a single YES on the
        // returns topic gives exactly ("returns", true).
        assertEquals(listOf("returns" to true), stub.backend.orders.helpFeedback.toList())
        // Runs the span's onClick directly; single() in tapLinkIn fails if that answer holds no
        // link or more than one.
        activity.window.decorView.tapLinkIn("Cancel items from the order details page before they ship.")
        waitUntil("my orders") { activity.page() is MyOrdersFragment }
    }

    @Test
    fun contactUsOpensTheSupportForm() {
        val activity = startApp("https://www.store.example/hcp")

        val list = activity.findViewById<RecyclerView>(R.id.rv_help_center)
        // Binds the Contact us row before the jump, so the row has been built by the time the test
        // looks it up by text.
        list.scrollTo("Contact us")
        // on to the list's end, where Contact us lies whole above the bottom bar
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        // canScrollVertically(1) turns false only once the list can move no further down, so its
        // last rows have settled.
        waitUntil("the list's end") { !list.canScrollVertically(1) }
        // "Still need help?" reads with its sub-text right under it, no empty line between
        val (heading, sub) = listOf("Still need help?", "Write to us and we will get back within a day.").map(list.rootView::withText)
        val (h, s) = listOf(heading, sub).map { it.onScreen() }
        // The sub-text must start at or below the heading's bottom, with a gap smaller than one
        // heading height, for example a 20 px gap under a 40 px heading.
        assertTrue(s.top >= h.bottom && s.top - h.bottom < heading.height)
        // touch() sends a real finger event, so a view covering the button, such as the bottom
        // bar, would take it instead.
        list.rootView.withText("Contact us").touch()

        waitUntil("the support form") { activity.page() is SupportFragment }
    }

    /**
     * The fixed screen size keeps the on-screen positions that the assertions compare the same on
     * every run.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun aQuestionOpensItsAnswerAndClosesTheOpenOne() {
        val activity = startApp("https://www.store.example/hcp")
        waitUntil("the questions and their heading") {
            activity.window.decorView.texts().containsAll(listOf("Frequently asked questions", "How do I cancel an order?"))
        }
        val question = activity.window.decorView.withText("How do I cancel an order?")
        // The first answer's view is looked up now, while it is still hidden, so that after the
        // taps the test can check it is shown and later closed.
        val first = activity.window.decorView.withText("Open the order in My orders, select the items and tap Cancel items.")
        // the heading reads whole above the first question
        val heading = activity.window.decorView.withText("Frequently asked questions")
        // onScreen() reads positions from the last layout, so the test waits until neither view
        // has a layout pending.
        waitUntil("the heading laid out") { !heading.isLayoutRequested && !question.isLayoutRequested }
        assertTrue(heading.isWholeOnScreen() && question.onScreen().top >= heading.onScreen().bottom)

        // touchOnScreen taps at the question's place on screen rather than calling its click
        // listener.
        question.touchOnScreen()
        waitUntil("the first answer") { first.isShown && !first.isLayoutRequested }
        // the open answer reads below its question
        assertTrue(first.onScreen().top >= question.onScreen().bottom)
        activity.window.decorView.withText("When will I get my refund?").touchOnScreen()

        // The first answer hiding while the second shows is what proves that only one question
        // stays open.
        waitUntil("only the second answer") {
            !first.isShown && activity.window.decorView.withText("Refunds reach you 5-7 days after the items are cancelled or picked up.").isShown
        }
    }

    @Test
    fun anUnknownTopicIsNotFoundAndBackLeavesIt() {
        // Opens a topic page for an id the backend does not know.
        val activity = startApp("https://www.store.example/hcdp?topic=warranty")
        // The shared check expects that page to show the store's error with this title and
        // message, and Back to leave it.
        activity.leavesTheStoresError(HelpCenterItemDetailFragment::class.java, "Topic not found", "No help topic warranty")
    }

    @Test
    fun withTheStoreOutOfReachTheHelpCenterShowsTheErrorAndBackLeavesIt() {
        val activity = startApp()
        // Saved after the start, so home has already loaded and only the later route's requests
        // fail.
        ApiClient.saveBaseUrl("http://127.0.0.1:1/")
        activity.router.route("/hcp")

        // The shared check expects the error page over HelpCenterFragment and presses Back on it;
        // the next wait then checks that Back lands on home.
        activity.leavesTheErrorPage(HelpCenterFragment::class.java)
        waitUntil("the home page again") { activity.page() is HomeFragment }
    }
}
