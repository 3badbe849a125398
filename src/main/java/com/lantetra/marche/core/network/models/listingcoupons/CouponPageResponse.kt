/*
 * Top-level coupon page payload: an optional text and an optional list of tabs.
 */
package com.lantetra.marche.core.network.models.listingcoupons

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CouponPageResponse(
    val text: String?,
    val feed: List<CouponPageTab>?
)
