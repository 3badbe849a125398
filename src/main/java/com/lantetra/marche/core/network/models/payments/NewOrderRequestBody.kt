/*
 * Request body for creating an order. device defaults to "android", and the last three fields
 * default to null.
 */
package com.lantetra.marche.core.network.models.payments

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewOrderRequestBody(
    val device: String = "android",
    var paymentMode: String?,
    var paymentDetails: PaymentDetails?,
    var cardNumber: String? = null,
    var credAppPresent: Boolean? = null,
    var bharatXEligibleId: String? = null,
)
