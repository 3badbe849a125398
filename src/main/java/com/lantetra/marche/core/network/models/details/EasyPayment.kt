/*
 * Pairs an optional text with an optional list of PaymentOption values.
 */
package com.lantetra.marche.core.network.models.details

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EasyPayment(
    val text: String?,
    val paymentOption: List<PaymentOption>?
)
