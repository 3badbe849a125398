/*
 * Pairs an error with the optional data behind the coupon tab row.
 */
package com.lantetra.marche.coupon.model

import com.lantetra.marche.shared.ui.ErrorModel

data class CouponPageTabModel (
    var error: ErrorModel = ErrorModel(),
    var data : CouponData? = null
)
