package com.lantetra.marche.helpcenter

import com.lantetra.marche.helpcenter.itemdetailpage.HelpCenterItemDetailFragment
import com.lantetra.marche.testing.StandInBackendRule
import com.lantetra.marche.testing.page
import com.lantetra.marche.testing.startApp
import com.lantetra.marche.testing.texts
import com.lantetra.marche.testing.waitUntil
import com.lantetra.marche.testing.withText
import com.lantetra.marche.testing.tappable
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The help center (hcp): its topics, a topic's page (hcdp) and the questions that open one at a time. */
@RunWith(RobolectricTestRunner::class)
class HelpCenterTest {
    @get:Rule
    val stub = StandInBackendRule()

    @Test
    fun aTopicOpensItsAnswers() {
        val activity = startApp("https://www.store.example/hcp")
        waitUntil("the topics") { activity.window.decorView.texts().contains("Cancellations and returns") }

        activity.window.decorView.withText("Cancellations and returns").tappable().performClick()

        waitUntil("the topic's answers") {
            activity.page() is HelpCenterItemDetailFragment &&
                activity.window.decorView.texts().contains("Return delivered items within 15 days.")
        }
    }

    @Test
    fun aQuestionOpensItsAnswerAndClosesTheOpenOne() {
        val activity = startApp("https://www.store.example/hcp")
        waitUntil("the questions") { activity.window.decorView.texts().contains("How do I cancel an order?") }
        val first = activity.window.decorView.withText("Open the order in My orders, select the items and tap Cancel items.")

        activity.window.decorView.withText("How do I cancel an order?").tappable().performClick()
        waitUntil("the first answer") { first.isShown }
        activity.window.decorView.withText("When will I get my refund?").tappable().performClick()

        waitUntil("only the second answer") {
            !first.isShown && activity.window.decorView.withText("Refunds reach you 5-7 days after the items are cancelled or picked up.").isShown
        }
    }
}
