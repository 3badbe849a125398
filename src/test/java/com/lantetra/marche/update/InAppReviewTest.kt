/*
 * Shadows ReviewManagerFactory so that each manager the app creates forwards to FakeReviewManager
 * but records every launchReviewFlow call in a shared list. The test stores a confirmed
 * cash-on-delivery order in the backend's payment area and opens the checkout-status link for it.
 * It then waits until CheckoutStatusFragment is shown and a flow was launched. Last, it checks
 * that exactly one flow ran, on the activity under test.
 */
package com.lantetra.marche.update

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.review.testing.FakeReviewManager
import com.lantetra.marche.checkoutstatus.CheckoutStatusFragment
import com.lantetra.marche.stub.PaymentArea
import com.lantetra.marche.testing.StandInBackendRule
import com.lantetra.marche.testing.page
import com.lantetra.marche.testing.startApp
import com.lantetra.marche.testing.waitUntil
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The review prompt after an order, on a device with the Play Store: the Play Store here is the review library's own
 * FakeReviewManager, which ReviewManagerFactory hands out on this device; it records the flow launched.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [InAppReviewTest.PlayStore::class], instrumentedPackages = ["com.google.android.play.core.review"])
class InAppReviewTest {
    @get:Rule
    val stub = StandInBackendRule()

    @Implements(ReviewManagerFactory::class)
    class PlayStore {
        companion object {
            /**
             * The list sits in a companion object and so outlives each test, which is why the test
             * clears it first; a leftover entry would make single() fail.
             */
            val launched = mutableListOf<Pair<Activity, ReviewInfo>>()

            @JvmStatic
            @Implementation
            fun create(context: Context): ReviewManager = object : ReviewManager by FakeReviewManager(context) {
                override fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void> {
                    launched += activity to reviewInfo
                    // The Task returned to the app comes from the library's own FakeReviewManager,
                    // so the app sees the library's completion behaviour.
                    return FakeReviewManager(context).launchReviewFlow(activity, reviewInfo)
                }
            }
        }
    }

    @Test
    fun theOrderConfirmationAsksForAReview() {
        PlayStore.launched.clear()
        PaymentArea.Order("3001", "COD", "COD", listOf("Phone case" to 499), "txn3001", "t")
            .also { it.status = PaymentArea.Status.CONFIRMED; stub.backend.payment.orders[it.id] = it }
        val activity = startApp("https://www.store.example/csp?f=oid~3001")

        waitUntil("the review prompt") { activity.page() is CheckoutStatusFragment && PlayStore.launched.isNotEmpty() }
        // single() fails on zero or several launches, and assertSame demands the very activity
        // instance the test started.
        assertSame(activity, PlayStore.launched.single().first)
    }
}
