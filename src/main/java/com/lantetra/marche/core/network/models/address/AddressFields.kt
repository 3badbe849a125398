/*
 * Holds four required field values plus an optional gst value, and derives an Android visibility
 * flag from whether gst is present.
 */
package com.lantetra.marche.core.network.models.address

import android.view.View
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressFields(
    val email: FieldValue,
    val name: FieldValue,
    val phone: FieldValue,
    val pincode: PinCodeField,
    val gst: FieldValue?
) {
    /**
     * Returns the same one-character string on every call, whatever the field values are.
     */
    fun getMask(): String {
        return "*"
    }

    fun getGstVisibility(): Int {
        return if (gst == null) View.GONE else View.VISIBLE
    }
}
