package com.lantetra.marche.policydetail

import com.lantetra.marche.testing.StandInBackendRule
import com.lantetra.marche.testing.page
import com.lantetra.marche.testing.startApp
import com.lantetra.marche.testing.texts
import com.lantetra.marche.testing.waitUntil
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A policy page from its link: the server's policy of that type.
 */
@RunWith(RobolectricTestRunner::class)
class PolicyDetailTest {
    @get:Rule
    val stub = StandInBackendRule()

    @Test
    fun theReturnsPolicyLinkShowsThatPolicy() {
        val activity = startApp("https://www.store.example/policy-detail?type=returns")

        // Waits for the first line, after which the second must already be there.
        waitUntil("the policy") { activity.page() is PolicyDetailFragment && activity.page()!!.requireView().texts().contains("Return any item within 15 days.") }
        assertTrue(activity.page()!!.requireView().texts().contains("Refunds reach you in 5 to 7 days."))
    }
}
