package com.lantetra.marche.core.network.models.checkoutstatus

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Address info
 */
@JsonClass(generateAdapter = true)
data class AddressInfo(
        @Json(name = "text") val text: String?,
        @Json(name = "subscript") val subscript: String?,
        @Json(name = "name") val name: String?,
        @Json(name = "city") val city: String?,
        @Json(name = "state") val state: String?,
        @Json(name = "zip") val zip: String?,
        @Json(name = "phone") val phone: String?,
        @Json(name = "email") val email: String?,
        @Json(name = "fullAddress") val fullAddress: String?
) {}
