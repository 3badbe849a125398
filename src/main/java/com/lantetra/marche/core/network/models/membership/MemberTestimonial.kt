/*
 * A testimonial's quote text and author name, both optional.
 */
package com.lantetra.marche.core.network.models.membership

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MemberTestimonial(val text: String?, val name: String?)
