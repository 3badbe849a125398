/*
 * Pairs a display text with a value; either may be absent or null.
 */
package com.lantetra.marche.core.network.models.support

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TextValue(
    val text: String?,
    val value: String?
)
