/*
 * Pair of two non-null name strings, serialized with a generated Moshi adapter.
 */
package com.lantetra.marche.core.network.models.collection

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FlamesBody(
    val yourName: String,
    val theirName: String
)
