package com.lantetra.marche.core.network.models.details

import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonClass

/**
 * value, fillColor and defaultColor must be present and non-null; link and placeholder may be
 * absent or null.
 */
@JsonClass(generateAdapter = true)
data class ReviewerRating(
    val value: Float,
    val fillColor: String,
    val defaultColor:String,
    val link: String?,
    val placeholder: Text?
) {
    /** The placeholder under the name the write-review layout reads it by. */
    val title: Text?
        get() = placeholder
}
