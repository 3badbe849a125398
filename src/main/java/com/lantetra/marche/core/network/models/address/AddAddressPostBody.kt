/*
 * Carries ten optional address strings, from email to gst, and asks Moshi's code generation for a
 * matching JSON adapter.
 */
package com.lantetra.marche.core.network.models.address

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddAddressPostBody(
    val email: String?,
    val name: String?,
    val phone: String?,
    val pincode: String?,
    val state: String?,
    val city: String?,
    val street: String?,
    val locality: String?,
    val landmark: String?,
    val gst: String?
)
