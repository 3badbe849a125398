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
}
