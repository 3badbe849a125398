/*
 * Carries the single optional text of a cancellation body header.
 */
package com.lantetra.marche.core.network.models.cancellation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CancellationBodyHeader(
        val text: String?
)
