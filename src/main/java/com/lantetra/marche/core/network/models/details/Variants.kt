package com.lantetra.marche.core.network.models.details

import com.lantetra.marche.core.network.models.common.Style
import com.squareup.moshi.JsonClass

/**
 * layout and styles are non-nullable.
 */
@JsonClass(generateAdapter = true)
data class Variants(
    val layout: String,
    val active: Boolean?,
    val text: String?,
    val icon: String?,
    val styles: List<Style>,
    val link: String?
)
