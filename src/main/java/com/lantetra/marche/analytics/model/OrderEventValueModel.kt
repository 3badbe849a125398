/*
 * Carries one order's details for an analytics event as a data class with value equality and copy.
 * Every property is nullable, and country falls back to "India" only when the caller omits it.
 */
package com.lantetra.marche.analytics.model

import androidx.annotation.Keep
import com.lantetra.marche.core.network.models.checkoutstatus.OrderInfo

@Keep
data class OrderEventValueModel(
    val created_at: String?,
    val sla: Int?,
    val updated_at: String?,
    val coupons: List<String>?,
    val customer_id: String?,
    val country: String? = "India",
    val financial_status: String?,
    val zip: String?,
    val orderId: String?,
    val shipping_cost: String?,
    val city: String?,
    val fullName: String?,
    val state: String?,
    val line_items: List<OrderInfo>?,
    val phone: String?,
    val taxes_included: String?,
    val ga_transaction_id: String?,
    val total_discounts: Double?,
    val total_price: Double?,
    val total_line_items_price: Double?,
    val email: String?
)
