/*
 * Holds one address input field's value with its validation, icon, placeholder and disabled flag.
 */
package com.lantetra.marche.core.network.models.address

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FieldValue(
    var value: String,

    var validation: FieldValidation?,

    var icon: String?,

    val placeholder: String?,

    val disabled: Boolean? = false
)
