/*
 * Form field model that Moshi maps through FieldJsonAdapter; every property except validation may
 * be null, and value, validation and options can be reassigned.
 */
package com.lantetra.marche.core.network.models.corporate

import androidx.annotation.Keep
import com.lantetra.marche.core.network.models.address.FieldValidation
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Field(
    var value: String?,
    val key: String?,
    val placeHolder: String?,
    val label: String?,
    val required: Boolean?,
    var validation: FieldValidation,
    var options: List<Option>?
)
