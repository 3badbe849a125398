/*
 * Carries text, layout, a required feed of FiltersItems and an id that defaults to null.
 */
package com.lantetra.marche.core.network.models.listingfilters

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ListingFilters(
    var text: String?,
    var layout: String?,
    var feed: List<FiltersItems>,
    var id: String? = null
)
