/*
 * Models a payload of products, total, facets, filters and suggestions; products nests another
 * payload, and the annotation asks Moshi to generate WizzyPayloadJsonAdapter.
 */
package com.lantetra.marche.core.network.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WizzyPayload(
    val result: List<WizzyProduct>?,
    val total: Int?,
    val pages: Any?,
    val facets: List<WizzyFilterItem>?,
    val filterSuggestions: Any?,
    val filters: WizzyFilters?,
    val others: List<WizzyAutoCompleteOthers>?,
    val products: WizzyPayload?
)
