/*
 * Groups the FieldValue entries for state, city, street, locality and landmark, each nullable.
 */
package com.lantetra.marche.core.network.models.address

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PinCodeChildren(
    var state: FieldValue?,

    var city: FieldValue?,

    var street: FieldValue?,

    val locality: FieldValue?,

    var landmark: FieldValue?
)
