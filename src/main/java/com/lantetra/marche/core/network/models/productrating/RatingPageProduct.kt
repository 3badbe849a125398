/*
 * Describes one product on the rating page: Text parts, image and link strings, a Clickable button
 * and a RatingModel rating; every field is nullable.
 */
package com.lantetra.marche.core.network.models.productrating

import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RatingPageProduct(
    val id: String?,
    val image: String?,
    val title: Text?,
    val subtitle: Text?,
    val price: Text?,
    val mrp: Text?,
    val link: String?,
    val button: Clickable?,
    val status: Text?,
    val rating: RatingModel?
)
