/*
 * Holds an optional currency string and an optional numeric value.
 */
package com.lantetra.marche.core.network.models.payments

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Amount(
    val currency: String?,
    val value: Double?,
)
