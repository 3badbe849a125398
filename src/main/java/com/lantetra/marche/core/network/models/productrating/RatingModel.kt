/*
 * Holds a required integer rating value with fill and default colours and a link.
 */
package com.lantetra.marche.core.network.models.productrating

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RatingModel(val value: Int, val fillColor: String, val defaultColor: String, val link: String)
