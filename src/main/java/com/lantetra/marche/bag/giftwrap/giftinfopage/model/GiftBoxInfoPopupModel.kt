package com.lantetra.marche.bag.giftwrap.giftinfopage.model

import com.lantetra.marche.core.network.models.details.GiftBoxInfoPopUp

/**
 * Either property may stay null; the info view renders only giftInfoData and ignores errors.
 */
data class GiftBoxInfoPopupModel(
        var giftInfoData: GiftBoxInfoPopUp? = null,
        var errors: List<Any>? = null)

/**
 * The name GiftInfoViewModel keeps its state under.
 */
typealias GiftInfoPopupModel = GiftBoxInfoPopupModel
