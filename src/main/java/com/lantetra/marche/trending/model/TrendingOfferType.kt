/*
 * Trending-only layout type strings matched against feed entries when building rows.
 */
package com.lantetra.marche.trending.model

enum class TrendingOfferType(val type: String, val ratio: String? = null) {
    PRODUCT_OFFER_COL_BANNER("product-offer-col-banner"),
    CTA("cta")
}
