/*
 * Holds one card of a cross-selling feed as read from JSON, and turns each nullable field into an
 * Android View visibility so a layout can bind to it without its own null checks. The second group
 * of properties exposes the same values under other names, so layouts using either naming read
 * identical data and visibility.
 */
package com.lantetra.marche.core.network.models.details.crossselling

import android.view.View
import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CSContentItem(
        val layout: String?,
        val id: String,
        val image: String?,
        val offer: Text?,
        val title: Text?,
        val subtext: String?,
        val price: Text?,
        val mrp: Text?,
        val cta: Clickable?
) {
    /**
     * A missing field gives GONE rather than INVISIBLE, so its space collapses; each Visibility
     * getter below applies this rule to its own field.
     */
    val ctaVisibility: Int
        get() = if (cta == null) View.GONE else View.VISIBLE
    val mrpVisibility: Int
        get() = if (mrp == null) View.GONE else View.VISIBLE
    val offerVisibility: Int
        get() = if (offer == null) View.GONE else View.VISIBLE
    val priceVisibility: Int
        get() = if (price == null) View.GONE else View.VISIBLE
    /**
     * Only null hides the subtext; an empty string still gives VISIBLE.
     */
    val subtextVisibility: Int
        get() = if (subtext == null) View.GONE else View.VISIBLE
    val titleVisibility: Int
        get() = if (title == null) View.GONE else View.VISIBLE

    /** Names the cross-selling layouts use for the fields above; each reads the same field. */
    val clickable: Clickable?
        get() = cta
    val imageUrl: String?
        get() = image
    val discount: Text?
        get() = offer
    val originalPrice: Text?
        get() = mrp
    val mrpText: Text?
        get() = mrp
    /** The subtext as a Text in the default colour. */
    val subtitle: Text?
        get() = subtext?.let { Text(it, null) }
    val deliveryText: Text?
        get() = subtitle
    val buttonVisibility: Int
        get() = ctaVisibility
    val discountVisibility: Int
        get() = offerVisibility
    val originalPriceVisibility: Int
        get() = mrpVisibility
    val subtitleVisibility: Int
        get() = subtextVisibility
}
