/*
 * Holds two nullable strings, type and value, read by Moshi.
 */
package com.lantetra.marche.core.network.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FacetsSwatch(
    val type: String?,
    val value: String?
)
