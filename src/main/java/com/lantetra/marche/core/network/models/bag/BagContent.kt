package com.lantetra.marche.core.network.models.bag

import com.lantetra.marche.core.network.models.common.BannerWithLayout
import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.common.ClickableIconText
import com.lantetra.marche.core.network.models.common.Offer
import com.lantetra.marche.core.network.models.details.GiftWrapStrip
import com.lantetra.marche.core.network.models.listing.TimerStrip
import com.squareup.moshi.JsonClass

/**
 * title, items and costing are non-null, so the generated adapter fails when they are missing or
 * null.
 */
@JsonClass(generateAdapter = true)
data class BagContent(
        val title: String,
        val coupon: Offer?,
        val banner: BannerWithLayout?,
        val items: List<CartProduct>,
        val memberShipOffer: Offer?,
        val costing: Table,
        val cta: Clickable?,
        val ctaFooter: TableFeedStyle?,
        val giftWrapStrip: GiftWrapStrip?,
        val offer: Offer?,
        val offerContent: OfferContent?,
        val voucherContent: VoucherContent?,
        val freebieReminderStrip: List<FreebieReminder>?,
        var timerStrip: TimerStrip?,
        var shareButton: ClickableIconText?
)
