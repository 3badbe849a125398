/*
 * One tab of the coupon page: required text and layout, with optional id, header and content.
 */
package com.lantetra.marche.core.network.models.listingcoupons

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CouponPageTab(
    val id: String?,
    val text: String,
    val layout: String,
    val header: CouponsHeader?,
    val content: CouponsContent?
)
