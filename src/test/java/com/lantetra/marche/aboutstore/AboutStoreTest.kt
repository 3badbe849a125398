/*
 * Opens the about-store page from its link and waits until it shows two rows of the server's
 * story. It then checks that the READ MORE button's text colour differs from its background
 * colour.
 */
package com.lantetra.marche.aboutstore

import android.graphics.drawable.ColorDrawable
import android.widget.TextView
import com.lantetra.marche.testing.StandInBackendRule
import com.lantetra.marche.testing.page
import com.lantetra.marche.testing.startApp
import com.lantetra.marche.testing.texts
import com.lantetra.marche.testing.waitUntil
import com.lantetra.marche.testing.withText
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The about-the-store page from its link: the server's story rows, their button's word on its own colour.
 */
@RunWith(RobolectricTestRunner::class)
class AboutStoreTest {
    @get:Rule
    val stub = StandInBackendRule()

    @Test
    fun theAboutLinkShowsTheStoresStory() {
        val activity = startApp("https://www.store.example/about-store")

        waitUntil("the story") {
            // The view is read only once the page is an AboutStoreFragment, so requireView does
            // not run on an unrelated page.
            activity.page() is AboutStoreFragment && activity.page()!!.requireView().texts().containsAll(listOf("Our story", "Made by hand"))
        }
        val button = activity.page()!!.requireView().withText("READ MORE") as TextView
        // The cast needs a plain ColorDrawable background, and the check fails if the text has the
        // same colour as the background.
        assertNotEquals(button.currentTextColor, (button.background as ColorDrawable).color)
    }
}
