/*
 * Holds a coupon listing payload: an optional title and a required list of coupon items.
 */
package com.lantetra.marche.core.network.models.listingcoupons

import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CouponsContent(
    val title : Text?,
    val feed : List<CouponItem>
)
