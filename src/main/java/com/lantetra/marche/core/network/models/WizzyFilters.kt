/*
 * Holds search filter state decoded from JSON: page, product count, currency, query, sort and
 * swatch option lists, untyped facets, and mutable colour, size and attribute selections that
 * default to null.
 */
package com.lantetra.marche.core.network.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class WizzyFilters(
    var page: Int?,
    val productsCount: Int?,
    val currency: String?,
    val q: String?,
    val searchedKey: String?,
    var sort: List<WizzyFilterItem>?,
    val swatch: List<WizzyFilterItem>?,
    val facets: Any?,
    var colors: List<String>? = null,
    var sizes: List<String>? = null,
    val brands: List<String>? = null,
    var attributes: Map<String, Set<String>>? = null,
    var includeSwatchInAttributeFacets: List<String>? = null
)
