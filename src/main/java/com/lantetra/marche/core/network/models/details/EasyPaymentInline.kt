/*
 * Holds an optional text and PaymentOption list, deriving a View visibility from each.
 */
package com.lantetra.marche.core.network.models.details

import android.view.View
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EasyPaymentInline(
    val text: String?,
    val paymentOption : List<PaymentOption>?
) {
    val textVisibility : Int
    get() = if (text == null) View.GONE else View.VISIBLE

    /**
     * An empty list also gives GONE, unlike textVisibility, which checks only for null.
     */
    val paymentOptionVisibility : Int
    get() = if (paymentOption.isNullOrEmpty()) View.GONE else View.VISIBLE
}
