/*
 * Holds a nullable list of redirect strings, read by MataDataJsonAdapter.
 */
package com.lantetra.marche.core.network.models.common

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MataData(
    val redirects: List<String>?
)
