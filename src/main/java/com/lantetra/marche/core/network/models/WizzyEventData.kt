/*
 * Event details: a required name plus an optional search response id, items, value, quantity and
 * id.
 */
package com.lantetra.marche.core.network.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class WizzyEventData(
    val name: String,
    val searchResponseId: String?,
    val items: List<WizzyEventItem>?,
    val value: Float?,
    val qty: Int?,
    val id: String?
)
