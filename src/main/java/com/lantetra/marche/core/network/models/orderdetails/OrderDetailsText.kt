/*
 * Pairs a required text with an optional subscript string.
 */
package com.lantetra.marche.core.network.models.orderdetails

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderDetailsText(
    val text: String,
    val subscript: String?
)
