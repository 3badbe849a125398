/*
 * Holds a required integer value, default colour string and link.
 */
package com.lantetra.marche.core.network.models.orderdetails

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RatingModel(
    val value: Int,
    val defaultColor: String,
    val link: String
)
