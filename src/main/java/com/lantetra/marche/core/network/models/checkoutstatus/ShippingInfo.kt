/*
 * Models shipping details for checkout status. Every field is an optional string, so partial
 * addresses stay representable.
 */
package com.lantetra.marche.core.network.models.checkoutstatus

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShippingInfo(
        val text: String?,
        val subscript: String?,
        val name: String?,
        val city: String?,
        val state: String?,
        val zip: String?,
        val phone: String?,
        val email: String?
)
