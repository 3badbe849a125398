/*
 * Pairs an optional type string with an optional list of integers.
 */
package com.lantetra.marche.core.network.models.common

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Buffer(
    val type: String?,
    val data: List<Int>?
)
