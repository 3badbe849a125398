/*
 * Holds a required, mutable value string and an optional placeholder.
 */
package com.lantetra.marche.core.network.models.productrating

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Value(
    var value: String,
    val placeholder: String?,
)
