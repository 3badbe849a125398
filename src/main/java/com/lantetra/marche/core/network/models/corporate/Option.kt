/*
 * Label and value pair, both required strings, read and written as JSON.
 */
package com.lantetra.marche.core.network.models.corporate

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Option(
    val label: String,
    val value: String
)
