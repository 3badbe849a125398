/*
 * Models the rating page payload: product is required, while title, cta and review may be absent.
 */
package com.lantetra.marche.core.network.models.productrating

import com.lantetra.marche.core.network.models.common.Clickable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RatingPageResponse(
    val title: String?,
    val cta: Clickable?,
    val product: RatingPageProduct,
    val review: FiledValue?,
)
