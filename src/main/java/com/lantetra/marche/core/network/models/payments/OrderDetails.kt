/*
 * Pairs optional payment parameters with optional order information.
 */
package com.lantetra.marche.core.network.models.payments

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderDetails(
    val paymentParameters: PaymentParameters?,
    val order: OrderInfo?,
)
