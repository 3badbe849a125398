/*
 * Pairs a required TrackOrderHeader with a required TrackOrderContent as one Moshi-mapped object.
 */
package com.lantetra.marche.core.network.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrackOrderResponse(
    val header : TrackOrderHeader,
    val content: TrackOrderContent
)
