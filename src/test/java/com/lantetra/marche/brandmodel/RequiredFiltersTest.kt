package com.lantetra.marche.brandmodel

import com.lantetra.marche.listing.ListingPageFragment
import com.lantetra.marche.testing.StandInBackendRule
import com.lantetra.marche.testing.page
import com.lantetra.marche.testing.startApp
import com.lantetra.marche.testing.waitUntil
import com.lantetra.marche.testing.shows
import com.lantetra.marche.testing.tap
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * "Choose your device" as a user goes through it: a brand, then a model, then that model's listing.
 */
@RunWith(RobolectricTestRunner::class)
class RequiredFiltersTest {
    @get:Rule
    val stub = StandInBackendRule()

    @Test
    fun aBrandThenAModelOpensTheModelsListing() {
        val activity = startApp("https://www.store.example/rfp?category=cases")
        waitUntil("the brands") { activity.shows("CHOOSE DEVICE") && activity.shows("Apple") && activity.shows("Samsung") }

        activity.tap("Apple")
        waitUntil("Apple's models") { activity.shows("iPhone 15") }
        activity.tap("iPhone 15")

        // The fragment type is checked as well as the texts, so the title alone, shown by any
        // other page, does not pass.
        waitUntil("the model's listing") {
            activity.page() is ListingPageFragment && activity.shows("Cases for iPhone 15") && activity.shows("iPhone 15 clear case")
        }
    }

    @Test
    fun anotherBrandReplacesTheModels() {
        val activity = startApp("https://www.store.example/rfp?category=cases")
        waitUntil("the brands") { activity.shows("Apple") }
        activity.tap("Apple")
        waitUntil("Apple's models") { activity.shows("iPhone 15") }

        activity.tap("Apple") // the brand group, named by the chosen brand, opens again
        waitUntil("the brands again") { activity.shows("Samsung") }
        activity.tap("Samsung")

        // The absent "iPhone 15" shows that Samsung's models replaced Apple's rather than being
        // added below them.
        waitUntil("Samsung's models") { activity.shows("Galaxy S24") && !activity.shows("iPhone 15") }
    }
}
