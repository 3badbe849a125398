/*
 * Wraps a single optional rating string for JSON conversion.
 */
package com.lantetra.marche.core.network.models.orderdetails

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RatingPostBody(
    val rating: String?
)
