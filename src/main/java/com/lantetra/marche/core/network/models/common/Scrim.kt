package com.lantetra.marche.core.network.models.common

import com.squareup.moshi.JsonClass

/**
 * The shade laid over a banner image: its colour and its alpha, both as the server's text.
 */
@JsonClass(generateAdapter = true)
data class Scrim(
    val color: String,
    val alpha: String
)
