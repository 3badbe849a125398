package com.lantetra.marche.core.network.models

import com.squareup.moshi.JsonClass

/**
 * Request body with the skus of the recently viewed products.
 */
@JsonClass(generateAdapter = true)
data class RecentViewProductRequestBody(
    val feed: List<String>
)
