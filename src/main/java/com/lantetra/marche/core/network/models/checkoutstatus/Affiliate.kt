package com.lantetra.marche.core.network.models.checkoutstatus

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Affiliate
 */
@JsonClass(generateAdapter = true)
data class Affiliate(
        @Json(name = "orderId") val orderId: String?,
        @Json(name = "grandTotal") val grandTotal: Double?,
        @Json(name = "paymentMethod") val paymentMethod: String?,
        @Json(name = "feed") val feed: List<OrderInfo>?,
        @Json(name = "currencyCode") val currencyCode: String?,
        @Json(name = "financialStatus") val financialStatus: String?,
        @Json(name = "shippingCharges") val shippingCharges: String?,
        @Json(name = "discount") val discount: Double?,
        @Json(name = "sla") val sla: Int?
) {}
