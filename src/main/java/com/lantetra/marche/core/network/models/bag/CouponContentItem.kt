/*
 * Holds one coupon section's text, layout, background, header and content, all nullable, so any of
 * them may be absent when Moshi's generated adapter reads it.
 */
package com.lantetra.marche.core.network.models.bag

import com.lantetra.marche.core.network.models.common.Background
import com.lantetra.marche.core.network.models.listingcoupons.CouponsContent
import com.lantetra.marche.core.network.models.listingcoupons.CouponsHeader
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CouponContentItem(

    val text: String?,
    val layout: String?,
    val background: Background?,
    val header: CouponsHeader?,
    val content: CouponsContent?
)
