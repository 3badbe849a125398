/*
 * Wraps an optional list of title-with-icon entries read from JSON.
 */
package com.lantetra.marche.core.network.models.home

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TitleWithIconItem(
    val items: List<TitleWithIconV2>?,
)
