/*
 * Models one coupon row from JSON and derives the view state a layout binds to. Every field is
 * optional. The visibility getters turn a null field into View.GONE and any other value into
 * View.VISIBLE. The title, cta, price and subtitle getters expose the same values under the
 * layout's names.
 */
package com.lantetra.marche.core.network.models.listingcoupons

import android.view.View
import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.genericpage.TextWithIcon
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CouponItem(
    val id: String?,
    val couponCode: String?,
    val active: Boolean?,
    val text: TextWithIcon?,
    val subtext: String?,
    val leftSecondaryButton: Clickable?,
    val rightSecondaryButton: Clickable?
) {
    /**
     * True only when the left button has a non-null link and active is exactly true; a null
     * active, as from {"active":null}, gives false.
     */
    val isEnabled: Boolean
          get() = leftSecondaryButton?.link != null && active == true

    val textVisibility: Int
        get() {
            return if (text == null) View.GONE else View.VISIBLE
        }

    /**
     * An empty subtext string still gives VISIBLE, because only null hides it.
     */
    val subtextVisibility: Int
        get() {
            return if (subtext == null) View.GONE else View.VISIBLE
        }

    val leftSecondaryButtonVisibility: Int
        get() {
            return if (leftSecondaryButton == null) View.GONE else View.VISIBLE
        }

    val rightSecondaryButtonVisibility: Int
        get() {
            return if (rightSecondaryButton == null) View.GONE else View.VISIBLE
        }

    /**
     * Names the coupon item layout uses for the fields above: the left button is the coupon's
     * title, the right one its cta and the text its price.
     */
    val title: Clickable?
        get() = leftSecondaryButton
    val cta: Clickable?
        get() = rightSecondaryButton
    val price: TextWithIcon?
        get() = text
    val subtitle: String?
        get() = subtext
    /**
     * Follows isEnabled, so the title is disabled whenever active is not true, even if a title
     * button is shown.
     */
    val isTitleEnabled: Boolean
        get() = isEnabled
    val titleVisibility: Int
        get() = leftSecondaryButtonVisibility
    val ctaVisibility: Int
        get() = rightSecondaryButtonVisibility
    val priceVisibility: Int
        get() = textVisibility
    val subtitleVisibility: Int
        get() = subtextVisibility
}
