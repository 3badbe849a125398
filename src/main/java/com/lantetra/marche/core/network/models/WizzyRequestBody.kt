/*
 * Search request body sent as JSON; only q is required, and productsCount falls back to 20 when
 * omitted.
 */
package com.lantetra.marche.core.network.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class WizzyRequestBody (
    val q: String,
    val filters: String?,
    val facets: String?,
    val includeSwatchInAttributeFacets: String?,
    val productsCount: Int = 20,
    val includeOutOfStock: String?,
    val sort: String?
)
