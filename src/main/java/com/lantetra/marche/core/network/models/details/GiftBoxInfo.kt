package com.lantetra.marche.core.network.models.details

import com.squareup.moshi.JsonClass

/**
 * description has no element type, so its items arrive as untyped JSON values.
 */
@JsonClass(generateAdapter = true)
data class GiftBoxInfo(
    val title: String?,
    val description: List<*>?
)
