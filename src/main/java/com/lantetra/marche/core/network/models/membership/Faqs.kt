package com.lantetra.marche.core.network.models.membership

import com.squareup.moshi.JsonClass

/**
 * Both fields are nullable, so a missing key or a JSON null parses without error.
 */
@JsonClass(generateAdapter = true)
data class Faqs(
    val text: String?,
    val feed: List<FaqsFeed>?
) {
    /** The text under the name the membership layout reads it by. */
    val title: String?
        get() = text
}
