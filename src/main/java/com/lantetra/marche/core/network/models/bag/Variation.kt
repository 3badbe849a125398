package com.lantetra.marche.core.network.models.bag

import com.squareup.moshi.JsonClass

/**
 * One chosen variation of a cart product (its layout, title and image), shown by VariationItem.
 */
@JsonClass(generateAdapter = true)
data class Variation(
    val layout: String,
    val title: String,
    val image: String
) {
    /** The title under the name the variation layout reads it by. */
    val description: String
        get() = title
}
