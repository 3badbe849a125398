/*
 * Describes an order status reply in which amount and user are required and every other field may
 * be null.
 */
package com.lantetra.marche.core.network.models.payments

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CredOrderStatusResponse(
    val tracking_id: String?,
    val reference_id: String?,
    val state: String?,
    val amount: Amount,
    val user: User,
    val provider_ref_id: String?,
)
