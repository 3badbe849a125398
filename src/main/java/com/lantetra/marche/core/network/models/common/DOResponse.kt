/*
 * Wraps an API reply: a success flag read from the "success" key, an optional payload of type T,
 * errors and metadata.
 */
package com.lantetra.marche.core.network.models.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DOResponse <T>(
    @Json(name = "success") val isSuccess: Boolean,
    val data: T?,
    val errors: List<Error>?,
    val meta: MataData?
)
