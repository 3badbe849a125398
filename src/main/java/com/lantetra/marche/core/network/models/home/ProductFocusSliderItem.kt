/*
 * Holds one product-focus slider entry: an optional banner, an integer bottle value and bottle
 * info text.
 */
package com.lantetra.marche.core.network.models.home

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductFocusSliderItem(
    val banner: Banner?,
    val bottle: Int?,
    val bottleInfo: String?,
)
