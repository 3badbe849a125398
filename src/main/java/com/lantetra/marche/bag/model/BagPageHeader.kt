package com.lantetra.marche.bag.model

import android.view.View
import com.lantetra.marche.core.network.models.common.BannerWithLayout
import com.lantetra.marche.core.network.models.common.ClickableIconText
import com.lantetra.marche.core.network.models.common.Offer

data class BagPageHeader (
    val title: String?,
    val coupon: Offer?,
    val banner: BannerWithLayout?,
    val offer: Offer?,
    val shareButton: ClickableIconText?
) {
    /**
     * Same rule as the footer: a missing offer or share button is GONE and takes no space.
     */
    fun getOfferVisibility() = if (offer == null) View.GONE else View.VISIBLE
    fun getShareButtonVisibility() = if (shareButton == null) View.GONE else View.VISIBLE

    /**
     * Names the bag summary layout uses: the coupon offer is its list offer, the share button its link. Its
     * link layout is the whole header row, shown while the header has a title.
     */
    val listOffer: Offer?
        get() = coupon
    val clickableIconText: ClickableIconText?
        get() = shareButton
    fun getListVisibility() = if (coupon == null) View.GONE else View.VISIBLE
    fun getLinkVisibility() = if (title == null) View.GONE else View.VISIBLE
}
