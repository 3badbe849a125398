package com.lantetra.marche.core.network.models.myorders

import com.squareup.moshi.JsonClass

/**
 * Both parts are nullable, so either may be missing.
 */
@JsonClass(generateAdapter = true)
data class TextValue(
    val text: String?,
    val value: String?
) {
    /** The text under the name the order item layout reads it by. */
    val label: String?
        get() = text
}
