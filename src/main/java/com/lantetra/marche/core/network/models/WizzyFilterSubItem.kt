/*
 * Holds one filter sub-entry read from JSON. Every field is nullable, and data keeps any JSON
 * value untyped.
 */
package com.lantetra.marche.core.network.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class WizzyFilterSubItem(
    val label: String?,
    val key: String?,
    val type: String?,
    val order: String?,
    val position: String?,
    val field: String?,
    val count: Int?,
    val data: Any?
)
