/*
 * Describes one filter entry: nullable text fields, an optional count, and a data value of any
 * JSON shape.
 */
package com.lantetra.marche.core.network.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class WizzyFilterItem(
    val label: String?,
    val key: String?,
    val type: String?,
    val order: String?,
    val position: String?,
    val field: String?,
    val count: Int?,
    val data: Any?
)
