/*
 * Root model of the membership screen: eight nullable sections read from JSON. Each section has a
 * getter that maps null to View.GONE and a present value to View.VISIBLE, plus aliases that let
 * the layout refer to sections by other names.
 */
package com.lantetra.marche.core.network.models.membership

import android.view.View
import com.lantetra.marche.core.network.models.SimilarProductsContent
import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.home.BannerWithTitle
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MemberShipDataModel(
    val banner: BannerWithTitle?,
    val plans: MemberPlans?,
    val perks: Perks?,
    val testimonials: Testimonials?,
    val promotionalBanner: BannerWithTitle?,
    val productFeed: List<SimilarProductsContent>?,
    val faqs: Faqs?,
    val cta: Clickable?
) {
    val bannerVisibility
        get() = if (banner == null) View.GONE else View.VISIBLE

    val plansVisibility
        get() = if (plans == null) View.GONE else View.VISIBLE

    val perksVisibility
        get() = if (perks == null) View.GONE else View.VISIBLE

    val testimonialsVisibility
        get() = if (testimonials == null) View.GONE else View.VISIBLE

    val promotionalBannerVisibility
        get() = if (promotionalBanner == null) View.GONE else View.VISIBLE

    /**
     * Only a null productFeed is hidden; an empty list stays View.VISIBLE.
     */
    val productFeedVisibility
        get() = if (productFeed == null) View.GONE else View.VISIBLE

    val faqsVisibility
        get() = if (faqs == null) View.GONE else View.VISIBLE

    val ctaVisibility
        get() = if (cta == null) View.GONE else View.VISIBLE

    /** Names the membership layout uses: the promotional banner is its header, the product feed its extra feed. */
    val header: BannerWithTitle?
        get() = promotionalBanner
    /**
     * Follows promotionalBanner, not banner, so whether the header shows depends on
     * promotionalBanner alone.
     */
    val headerVisibility
        get() = promotionalBannerVisibility
    /**
     * Mirrors productFeedVisibility, so extraFeedVisibility is GONE exactly when productFeed is
     * null.
     */
    val extraFeedVisibility
        get() = productFeedVisibility

}
