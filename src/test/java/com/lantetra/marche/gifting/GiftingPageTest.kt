package com.lantetra.marche.gifting

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.lantetra.R
import com.lantetra.marche.testing.StandInBackendRule
import com.lantetra.marche.testing.page
import com.lantetra.marche.testing.startApp
import com.lantetra.marche.testing.texts
import com.lantetra.marche.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The gifting storefront: its sections and product cards, whose heart the server's answer updates.
 */
@RunWith(RobolectricTestRunner::class)
class GiftingPageTest {
    @get:Rule
    val stub = StandInBackendRule()

    @Test
    fun theHeartOnAGiftTakesTheServersState() {
        val activity = startApp("https://www.store.example/gifting")
        waitUntil("the gifts") { activity.page() is GiftingFragment && activity.page()!!.requireView().texts().containsAll(listOf("Gifts by occasion", "Linen shirt")) }

        activity.page()!!.requireView().findViewById<View>(R.id.image_button).performClick()

        waitUntil("the server's heart on the card") {
            val model = ViewModelProvider(activity.page()!!).get(GiftingViewModel::class.java).getState().value
            model?.data?.feed?.get(1)?.layoutContent?.productsFeed?.first()?.button?.icon?.endsWith("heart-filled.png") == true
        }
        assertEquals(setOf("c1"), stub.backend.content.wishlist)
    }
}
