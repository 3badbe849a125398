/*
 * Request body for an event: a required type and optional event data.
 */
package com.lantetra.marche.core.network.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class WizzyEventBody(
    val eventType: String,
    val eventData: WizzyEventData?
)
