/*
 * Holds the full state of the bag page: header, product feed, footer, strips and error.
 */
package com.lantetra.marche.bag.model

import com.lantetra.marche.core.network.models.bag.CartProduct
import com.lantetra.marche.core.network.models.bag.FreebieReminder
import com.lantetra.marche.core.network.models.common.Offer
import com.lantetra.marche.core.network.models.details.GiftWrapStrip
import com.lantetra.marche.core.network.models.listing.TimerStrip
import com.lantetra.marche.shared.ui.ErrorModel

/**
 * Each field is a var with a default, so an empty BagPageModel() means no error, no sections, an
 * empty feed and no shimmer.
 */
data class BagPageModel(
    var error: ErrorModel = ErrorModel(),
    var header: BagPageHeader? = null,
    var feed: List<CartProduct> = emptyList<CartProduct>().toMutableList(),
    var footer: BagPageFooter? = null,
    var offer: Offer? = null,
    var showShimmer: Boolean = false,
    var couponContent: BagPageCouponContent? = null,
    var giftWrapStrip: GiftWrapStrip? = null,
    var freebieReminderStrip: List<FreebieReminder>? = null,
    var timerStrip: TimerStrip? = null
)
