/*
 * Groups a coupon offer with its offer and voucher contents for the bag page, each possibly
 * absent.
 */
package com.lantetra.marche.bag.model

import com.lantetra.marche.core.network.models.bag.OfferContent
import com.lantetra.marche.core.network.models.bag.VoucherContent
import com.lantetra.marche.core.network.models.common.Offer

data class BagPageCouponContent(
    val coupon: Offer?,
    val offerContent: OfferContent?,
    val voucherContent: VoucherContent?
)
