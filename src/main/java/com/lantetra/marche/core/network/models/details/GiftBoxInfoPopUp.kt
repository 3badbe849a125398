/*
 * Data model read by GiftBoxInfoPopUpJsonAdapter; every property is nullable and has no default,
 * so any absent key becomes null.
 */
package com.lantetra.marche.core.network.models.details

import com.lantetra.marche.core.network.models.common.BannerWithLayout
import com.lantetra.marche.shared.ui.Iconable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GiftBoxInfoPopUp(
    val info: GiftBoxInfo?,
    val banner: BannerWithLayout?,
    val closeIcon: Iconable?,
    val giftWrapSteps: Steps?,
)
