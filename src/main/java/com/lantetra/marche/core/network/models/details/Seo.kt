/*
 * Carries two nullable strings, canonical and ogImage, read from JSON by Moshi.
 */
package com.lantetra.marche.core.network.models.details

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Seo(
    val canonical: String?,
    val ogImage: String?
)
