/*
 * Groups a Text title with Value entries for a review title and a review description; all three
 * are nullable.
 */
package com.lantetra.marche.core.network.models.productrating

import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FiledValue(
    val title: Text?,
    val reviewTitle: Value?,
    val reviewDescription: Value?
)
