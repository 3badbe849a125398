/*
 * Holds one coupon field from JSON: a required value and active flag, with optional button and
 * message.
 */
package com.lantetra.marche.core.network.models.listingcoupons

import com.lantetra.marche.core.network.models.common.Clickable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CouponFieldValue(
    var value: String,
    val button: Clickable?,
    val message: String?,
    val active: Boolean
)
