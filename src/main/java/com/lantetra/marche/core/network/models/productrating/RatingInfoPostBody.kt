/*
 * Carries a rating, a feedback text, a title and a list of object names, each of them nullable.
 */
package com.lantetra.marche.core.network.models.productrating

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RatingInfoPostBody(
    val rating: String?,
    val feedback: String?,
    val title: String?,
    val objectsNames: List<String>?
)
