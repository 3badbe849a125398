package com.lantetra.marche.core.network.models.membership

import com.lantetra.marche.core.network.models.home.BannerWithTitle
import com.squareup.moshi.JsonClass

/**
 * Every field is optional; a missing key leaves that field null.
 */
@JsonClass(generateAdapter = true)
data class Testimonials(
    val text: String?,
    val feed: List<MemberTestimonial>?,
    val banner: BannerWithTitle?
) {
    /** The text under the name the membership layout reads it by. */
    val title: String?
        get() = text
}
