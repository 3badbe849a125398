/*
 * Holds a single optional string, fcm, mapped to JSON by Moshi.
 */
package com.lantetra.marche.core.network.models.authentication

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginBody(
    val fcm: String?
)
