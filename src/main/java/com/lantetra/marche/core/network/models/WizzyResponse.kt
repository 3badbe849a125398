package com.lantetra.marche.core.network.models

import com.squareup.moshi.JsonClass

/**
 * payload is parsed with the adapter of T.
 */
@JsonClass(generateAdapter = true)
data class WizzyResponse<T>(
    val status: Int,
    val stausCode: Int?,
    val message: String?,
    val requestId: String?,
    val responseId: String?,
    val payload: T?
)
