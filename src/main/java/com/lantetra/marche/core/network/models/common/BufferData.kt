/*
 * Pairs an optional order id with an optional list of Buffer entries.
 */
package com.lantetra.marche.core.network.models.common

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BufferData(
    val orderId: String?,
    val buffer: List<Buffer>?
)
