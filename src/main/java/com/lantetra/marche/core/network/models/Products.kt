/*
 * An optional title over a required list of similar-product sections.
 */
package com.lantetra.marche.core.network.models

import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Products(
    val title: Text?,
    val feed: List<SimilarProductsContent>
)
