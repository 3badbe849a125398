/*
 * Holds one facet entry: an optional swatch and an optional text value.
 */
package com.lantetra.marche.core.network.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WizzyFacetsData(
    val swatch: FacetsSwatch?,
    val value: String?
)
