/*
 * Pairs a coupon item with an offer item. Only coupon can be reassigned.
 */
package com.lantetra.marche.core.network.models.bag

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OfferContent(
  var coupon: CouponContentItem?,
  val offer: CouponContentItem?
)
