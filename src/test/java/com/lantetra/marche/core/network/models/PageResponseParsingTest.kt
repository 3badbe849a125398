/*
 * Builds a Moshi adapter for DOResponse holding a HomePageItem list and parses raw JSON with it.
 * One test reads a successful home-page answer back field by field. The other wraps a failed
 * answer's errors in ErrorModel and reads its title and code.
 */
package com.lantetra.marche.core.network.models

import com.lantetra.marche.core.network.models.common.DOResponse
import com.lantetra.marche.core.network.models.home.HomePageItem
import com.lantetra.marche.shared.ui.ErrorModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * A home page answer read as ApiService declares it, with the plain Moshi that the app's
 * converter uses, so the checked-in adapters do the work.
 */
class PageResponseParsingTest {

    /**
     * Types.newParameterizedType nests List<HomePageItem> inside DOResponse, so Moshi knows the
     * element type of the generic data field; an adapter for the bare DOResponse class would not.
     */
    private val adapter: JsonAdapter<DOResponse<List<HomePageItem>>> = Moshi.Builder().build().adapter(
        Types.newParameterizedType(
            DOResponse::class.java,
            Types.newParameterizedType(List::class.java, HomePageItem::class.java)
        )
    )

    @Test
    fun homePageParsesThroughItsAdapters() {
        // The payload carries an unknownKey that no field matches, so the parse has to accept
        // extra keys. The description array is read back below as descriptions.
        val response = adapter.fromJson(
            """
            {"success": true, "data": [
              {"index": 0, "layoutType": "one-col-banner", "layoutContent": {
                "title": {"text": "New arrivals", "color": "#000000"},
                "description": ["Fresh cases", "Free delivery"],
                "banner": {"image": "/img/banner.png", "link": "/shop/cases",
                           "scrim": {"color": "#000000", "alpha": "0.4"}},
                "slider": [{"title": {"text": "Slide", "color": "#FFFFFF"}}],
                "unknownKey": 1}}
            ]}
            """.trimIndent()
        )!!

        assertTrue(response.isSuccess)
        val content = response.data!!.single().layoutContent
        assertEquals("one-col-banner", response.data!!.single().layoutType)
        assertEquals("New arrivals", content.title?.text)
        // The JSON key is description, singular, yet it lands in the descriptions list with both
        // strings in order.
        assertEquals(listOf("Fresh cases", "Free delivery"), content.descriptions)
        // The link comes through bannerWithTitle while the scrim comes through banner, so the one
        // banner object feeds both properties.
        assertEquals("/shop/cases", content.bannerWithTitle?.link)
        // alpha stays the string "0.4", as sent, and is not turned into a number.
        assertEquals("0.4", content.banner?.scrim?.alpha)
        assertEquals("Slide", content.sliderV2?.single()?.title?.text)
    }

    @Test
    fun failedAnswerBecomesAnErrorModel() {
        // This answer has no data key, so only the success flag and the errors array are set.
        val response = adapter.fromJson("""{"success": false, "errors": [{"title": "Not found", "code": "E404"}]}""")!!

        assertFalse(response.isSuccess)
        val error = ErrorModel(response.errors)
        // An ErrorModel built from the errors list reports isStatus for this answer.
        assertTrue(error.isStatus)
        assertEquals("Not found", error.title)
        // getErrorCode puts "Error code: " before the error's code, here E404.
        assertEquals("Error code: E404", error.getErrorCode())
    }
}
