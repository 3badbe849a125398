package com.lantetra.marche.core.network.models.details

import com.squareup.moshi.JsonClass

/**
 * description holds the lines of text.
 */
@JsonClass(generateAdapter = true)
data class GiftBoxInfo(
    val title: String?,
    val description: List<String>?
)
