/*
 * Holds one event line item: an id, a list position and a quantity, each nullable.
 */
package com.lantetra.marche.core.network.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class WizzyEventItem(
    val itemId: String?,
    val position: Int?,
    val qty: Int?
)
