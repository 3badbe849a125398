/*
 * Carries a list of suborder indices plus a reason index and an action index, all nullable.
 */
package com.lantetra.marche.core.network.models.cancellation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CancellationRequestBody(
    val suborderIndex: List<Int>?,
    val reasonIndex: Int?,
    val actionIndex: Int?
)
