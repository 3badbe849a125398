/*
 * Holds one payment option read from JSON, with all fields as strings. The three visibility
 * getters turn null or empty text into View.GONE so the bound views collapse.
 */
package com.lantetra.marche.core.network.models.details

import android.view.View
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentOption(
    val icon: String?,
    val link: String?,
    val prefix: String?,
    val suffix: String?,
    val prefixIcon: String?
) {
    val prefixIconVisibility: Int
        get() = if (prefixIcon.isNullOrEmpty()) View.GONE else View.VISIBLE

    val prefixVisibility: Int
        get() = if (prefix.isNullOrEmpty()) View.GONE else View.VISIBLE

    val suffixVisibility: Int
        get() = if (suffix.isNullOrEmpty()) View.GONE else View.VISIBLE

}
