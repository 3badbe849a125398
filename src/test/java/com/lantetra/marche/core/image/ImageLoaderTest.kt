/*
 * Loads one image URL into two ImageViews at the same size and reads the backend's request log.
 * The first load must ask for the image with the size in its query, and the second must get its
 * bitmap without a new request.
 */
package com.lantetra.marche.core.image

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import com.lantetra.marche.testing.StandInBackendRule
import com.lantetra.marche.testing.startApp
import com.lantetra.marche.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Images from the store's CDN: the size asked for in the URL, then kept in the memory cache. */
@RunWith(RobolectricTestRunner::class)
class ImageLoaderTest {
    @get:Rule
    val stub = StandInBackendRule()

    @Test
    fun anImageIsLoadedAtTheSizeAskedForAndThenServedFromTheCache() {
        val activity = startApp()
        val url = "${stub.backend.baseUrl}img/offer.png"
        // A lambda, so each call reads the log afresh; only GETs for this image path count.
        val requests = { stub.backend.requestLog.filter { it.startsWith("GET /img/offer.png") } }

        val first = ImageView(activity)
        ImageLoader.loadInto(first, url, 96, 64)
        waitUntil("the image") { first.drawable is BitmapDrawable }
        // The width and height passed to loadInto appear as w-96 and h-64, after the webp format,
        // in the single request.
        assertEquals(listOf("GET /img/offer.png?tr=f-webp,w-96,h-64"), requests())

        val second = ImageView(activity)
        ImageLoader.loadInto(second, url, 96, 64)
        waitUntil("the cached image") { second.drawable is BitmapDrawable }
        // Still one request: the second view's bitmap came without going back to the backend.
        assertEquals(1, requests().size)
    }
}
