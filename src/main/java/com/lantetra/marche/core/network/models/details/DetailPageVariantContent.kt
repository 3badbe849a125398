package com.lantetra.marche.core.network.models.details

import com.squareup.moshi.JsonClass

/**
 * Variant section: optional comment, required layout name and required list of variants.
 */
@JsonClass(generateAdapter = true)
data class DetailPageVariantContent(
    val comment: String?,
    val layout: String,
    val feed: List<Variants>
)
