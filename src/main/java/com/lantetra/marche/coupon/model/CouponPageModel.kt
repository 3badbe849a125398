/*
 * Coupon page state: error, id (default "0"), tab data, and whether the loading shimmer shows.
 */
package com.lantetra.marche.coupon.model

import com.lantetra.marche.core.network.models.listingcoupons.CouponPageTab
import com.lantetra.marche.shared.ui.ErrorModel

data class CouponPageModel(
    var error: ErrorModel = ErrorModel(),
    var id: String? = "0",
    var data: CouponPageTab? = null,
    var shimmerShow: Boolean = false
)
