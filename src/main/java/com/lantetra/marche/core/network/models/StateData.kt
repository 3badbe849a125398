/*
 * State payload for Moshi in which all five fields are nullable; state holds values of any type as
 * Any.
 */
package com.lantetra.marche.core.network.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StateData(
    val indexId: String?,
    val updateId: String?,
    val state: Map<String, Any>?,
    val redirect: String?,
    val redirects: List<String>?
)
