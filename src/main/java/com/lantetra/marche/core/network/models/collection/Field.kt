/*
 * Holds one form field decoded from JSON, rewriting its background colour on construction and
 * deriving an Android view visibility from its validation error.
 */
package com.lantetra.marche.core.network.models.collection

import android.view.View
import com.lantetra.marche.core.network.models.address.FieldValidation
import com.lantetra.marche.core.network.models.common.Background
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Field(
    var value: String?,
    val key: String?,
    val placeHolder: Text?,
    val required: Boolean?,
    var validation: FieldValidation,
    var background: Background?
) {

    init {
        // Prefix the colour with an alpha component so the background is translucent
        background = background?.copy(color = background?.color?.replace("#", "#52"))
    }

    /**
     * Hidden when the error is null or the literal text "null", shown otherwise.
     */
    val errorVisibility: Int get() = if (validation.error == null || validation.error == "null") View.GONE else View.VISIBLE

}
