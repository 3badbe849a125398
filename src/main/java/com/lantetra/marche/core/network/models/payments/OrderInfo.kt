/*
 * Order record in which most fields are typed Any, so callers must cast them. charges holds
 * untyped elements.
 */
package com.lantetra.marche.core.network.models.payments

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderInfo(
    val shipping: Any?,
    val charges: List<Any>?,
    val _id: String?,
    val orderId: String?,
    val user: Any?,
    val suborders: Any?,
)
