/*
 * Holds a required string value plus optional validation, children and placeholder, read from and
 * written to JSON by Moshi.
 */
package com.lantetra.marche.core.network.models.address

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PinCodeField(
    var value: String,
    var validation: FieldValidation?,
    val children: PinCodeChildren?,
    val placeholder: String?,
)
