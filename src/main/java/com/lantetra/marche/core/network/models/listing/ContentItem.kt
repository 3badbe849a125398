/*
 * Holds one listing feed entry read from JSON and turns its optional fields into the values that
 * card layouts bind: View.VISIBLE or View.GONE flags, alias getters, and a background colour as an
 * int. Every derived property is a getter, so it is computed again on each read from the current
 * fields and never cached. overlay is the only var, so reassigning it changes overlayVisibility,
 * imageOverlay and overlayTitle right away. Only id is required; all other fields may be null.
 */
package com.lantetra.marche.core.network.models.listing

import android.graphics.Color
import android.view.View
import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.common.OverlyText
import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.core.network.models.home.BannerWithTitle
import com.lantetra.marche.shared.ui.Iconable
import com.squareup.moshi.JsonClass

/**
 * Being a data class, equals and hashCode cover all seventeen constructor fields, including the
 * mutable overlay, and none of the getters.
 */
@JsonClass(generateAdapter = true)
data class ContentItem(
    val id: String,
    val layout: String?,
    val image: String?,
    val link: String?,
    val text: String?,
    val title: Text?,
    val subtitle: Text?,
    val price: Text?,
    val mrp: Text?,
    val variantDetail: String?,
    var overlay: OverlyText?,
    val button: Iconable?,
    val cta: Clickable?,
    val banner: BannerWithTitle?,
    val memberPrice: Membership?,
    val inStock: Boolean?,
    val productBgColor: String?,
) {
    /**
     * Depends only on whether button is null; an Iconable that is present but has empty content
     * still shows.
     */
    val buttonVisibility: Int
        get() = if (button == null) View.GONE else View.VISIBLE
    val ctaVisibility: Int
        get() = if (cta == null) View.GONE else View.VISIBLE

    /** Names the product card layouts use for the fields above; each reads the same field. */
    val productImageUrl: String?
        get() = image
    val wishlistIcon: Iconable?
        get() = button
    val imageOverlay: OverlyText?
        get() = overlay
    val overlayTitle: OverlyText?
        get() = overlay
    val membership: Membership?
        get() = memberPrice
    val stockText: String?
        get() = text
    /** The subtitle, which the variant card shows on its discount line. */
    val discount: Text?
        get() = subtitle
    /** The variant detail (the size of this variant) as a Text in the default colour. */
    val size: Text?
        get() = variantDetail?.let { Text(it, null) }
    /**
     * Parses productBgColor again on every read, so a card that binds this often repeats the
     * parse.
     */
    val backgroundColor: Int
        get() = parsedBgColor
    val addButtonVisibility: Int
        get() = ctaVisibility
    val imageOverlayVisibility: Int
        get() = overlayVisibility
    val membershipVisibility: Int
        get() = memberPriceVisibility
    /** The stock text shows only for an item that is out of stock. */
    val stockVisibility: Int
        get() = if (inStock == false) View.VISIBLE else View.GONE

    /**
     * Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB". A string it rejects, one
     * that ends before it can be read, or a null productBgColor falls back to opaque white. For
     * example, "#FF0000" gives red and "reddish" gives white.
     */
    val parsedBgColor: Int
        get() {
            return try {
                Color.parseColor(productBgColor)
            } catch (e: IllegalArgumentException) {
                Color.rgb(255, 255, 255)
            } catch (e: IndexOutOfBoundsException) {
                Color.rgb(255, 255, 255)
            } catch (e: NullPointerException) {
                Color.rgb(255, 255, 255)
            }
        }
    /**
     * Also drives membershipVisibility through its alias above.
     */
    val memberPriceVisibility: Int
        get() = if (memberPrice == null) View.GONE else View.VISIBLE

    val mrpVisibility: Int
        get() = if (mrp == null) View.GONE else View.VISIBLE

    /**
     * Shows the overlay only when it exists and has an image or a title. An overlay with a null or
     * empty image and a null title stays GONE, the same as a null overlay.
     */
    val overlayVisibility: Int
        get() = if (overlay == null || (overlay?.image.isNullOrEmpty() && overlay?.title == null)) View.GONE else View.VISIBLE

    val subtitleVisibility: Int
        get() = if (subtitle == null) View.GONE else View.VISIBLE

    val variantDetailVisibility: Int
        get() = if (variantDetail == null) View.GONE else View.VISIBLE
}
