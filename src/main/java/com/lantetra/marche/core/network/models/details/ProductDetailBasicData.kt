/*
 * Holds the basic product detail payload. carousel, details and cta are declared non-null, while
 * every other field may be null. appBar alone is a var, so it can be replaced after parsing.
 */
package com.lantetra.marche.core.network.models.details

import com.lantetra.marche.core.network.models.common.AppBar
import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.common.Offer
import com.lantetra.marche.shared.ui.Iconable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductDetailBasicData(
    val carousel: Carousel,
    val details: Details,
    val cta: Clickable,
    val offer: Offer?,
    val back: Iconable?,
    var appBar: AppBar?,
    val id: String?,
    val giftWrapStrip: GiftWrapStrip?,
    val productAddOn: AddsOn?,
    val seo: Seo?
) {
    companion object
}
