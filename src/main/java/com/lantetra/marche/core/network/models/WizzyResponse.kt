package com.lantetra.marche.core.network.models

import com.squareup.moshi.JsonClass

/**
 * payload is Any?, so Moshi parses it into plain maps, lists, strings, doubles or booleans.
 */
@JsonClass(generateAdapter = true)
data class WizzyResponse<T>(
    val status: Int,
    val stausCode: Int?,
    val message: String?,
    val requestId: String?,
    val responseId: String?,
    val payload: Any?
)
