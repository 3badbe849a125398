/*
 * Moshi model of a payment user, read from the JSON key user_id.
 */
package com.lantetra.marche.core.network.models.payments

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class User(
    @Json(name = "user_id") val userId: String
)
