/*
 * Track order body: a required text line plus a required list of TrackOrderItem entries.
 */
package com.lantetra.marche.core.network.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrackOrderContent(
    val text : String ,
    val feed: List<TrackOrderItem>
)
