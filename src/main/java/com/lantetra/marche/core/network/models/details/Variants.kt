package com.lantetra.marche.core.network.models.details

import com.squareup.moshi.JsonClass

/**
 * layout and styles are non-nullable, while the elements of styles may be null and of any type.
 */
@JsonClass(generateAdapter = true)
data class Variants(
    val layout: String,
    val active: Boolean?,
    val text: String?,
    val icon: String?,
    val styles: List<Any?>,
    val link: String?
)
