/*
 * Carries a required integer active, a required list of ListingFilters and two optional Clickable
 * buttons.
 */
package com.lantetra.marche.core.network.models.listingfilters

import com.lantetra.marche.core.network.models.common.Clickable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FilterData(
    val active : Int,
    val feed : List<ListingFilters>,
    val leftButton: Clickable?,
    val rightButton : Clickable?
)
