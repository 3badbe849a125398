/*
 * Holds a listing page's feed of ContentItem entries plus two nullable product counts.
 */
package com.lantetra.marche.core.network.models.listing

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ListingPageResponseModel(
    val feed: List<ContentItem>?,
    val activeProducts: Int?,
    val oosProducts: Int?,
)
