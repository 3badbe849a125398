/*
 * Holds one home-page layout block as Moshi parses it. Every section is optional, so each layout
 * type reads only the keys it needs. The body adds views computed from those fields: alias getters
 * that return the same values under the names different layouts bind to, visibility flags that
 * turn a missing section into View.GONE, colour parsing with fallbacks, and the alignment string
 * turned into a pair of biases from ContainerAlignment. Nothing is cached, so each getter
 * recomputes from the constructor fields on every read.
 */
package com.lantetra.marche.core.network.models.home

import android.graphics.Color
import android.view.View
import com.lantetra.marche.core.network.models.categories.CategoryPageData
import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.core.network.models.corporate.Field
import com.lantetra.marche.core.network.models.details.IconWithText
import com.lantetra.marche.core.network.models.details.TitleWithIcon
import com.lantetra.marche.core.network.models.listing.ContentItem
import com.lantetra.marche.home.model.ContainerAlignment
import com.squareup.moshi.JsonClass

/**
 * Moshi's codegen builds the adapter from the constructor parameters only. The properties declared
 * in the body have getters but no backing fields, so they never appear in the JSON. Keys absent
 * from the payload leave their field null.
 */
@JsonClass(generateAdapter = true)
data class LayoutContent(
    val meta: MetaObject?,

    val title: Text?,
    val subtitle: Text?,
    @get:JvmName("getDescriptionList")
    val description: List<String>?,

    @get:JvmName("getAlignmentText")
    val alignment: String?,

    val background: String?,


    val feed: List<LayoutContentItem>?,

    val slider: List<SliderItem>?,

    val banner: BannerWithTitle?,
    val button: PrimaryButton?,

    val productsFeed: List<ContentItem>?,

    val bannerList: List<BannerWithTitle>?,

    val endsIn: String?,
    val clickableImage: List<ClickableImage>?,

    val featureHighlights: List<IconWithText>?,
    val iconWithDescription: List<IconWithDescription>?,

    val benefits: List<TitleWithIcon>?,

    val fields: List<Field>?,

    val cta: Clickable?,
    val rightButton: PrimaryButton?,

    val icon: String?,

    val productList: List<ContentItem>?,

    val productFocusSlider: List<ProductFocusSliderItem>?,

    val bottleIconFilled: String?,
    val bottleIconUnfilled: String?,
    val imageSlider: List<Banner>?,

    val maxBottleCount: Int?,

    var padding: Padding?,

    val gridBorderColor: String?,

    val copyright: Text?,

    val layoutBgColor: String?,
    val titleWithIcon: TitleWithIconItem?,

    val categoryData: CategoryPageData?,

    val imagePosition: String? = null,
    val subtitleLines: List<String>? = null
) {

    /**
     * Names some layouts use for the fields above; each reads the same field.
     */
    val bannerWithTitle: BannerWithTitle?
        get() = banner
    val primaryButton: PrimaryButton?
        get() = button
    val sliderV2: List<SliderItem>?
        get() = slider
    val descriptions: List<String>?
        get() = description
    /** The description lines joined by newlines, as one Text in the default colour, for the layouts that show it so. */
    val descriptionText: Text?
        @JvmName("getDescription")
        get() = description?.let { Text(it.joinToString("\n"), null) }
    val items: List<LayoutContentItem>?
        get() = feed
    val contentItems: List<ContentItem>?
        get() = productsFeed
    val iconList: List<IconWithText>?
        get() = featureHighlights
    /**
     * iconList and iconTexts both return featureHighlights, so featureHighlightsVisibility below
     * decides whether any of the three shows.
     */
    val iconTexts: List<IconWithText>?
        get() = featureHighlights
    val endTime: String?
        get() = endsIn
    val banners: List<BannerWithTitle>?
        get() = bannerList
    val heroImage: BannerWithTitle?
        get() = banner
    val homePageItem: BannerWithTitle?
        get() = banner
    val titleText: Text?
        get() = title
    val topText: Text?
        get() = title
    val footerText: Text?
        get() = copyright
    val image: String?
        get() = icon
    val backgroundColor: String?
        get() = layoutBgColor
    /**
     * Returns the same pair as alignmentPair, horizontal bias first and vertical second,
     * recomputed by getAlignmentBias on each read.
     */
    val horizontalBias: Pair<Float, Float>
        get() = getAlignmentBias()
    /** The banner layouts read the alignment as its biases. */
    val alignmentPair: Pair<Float, Float>
        /**
         * The constructor's alignment string has its getter renamed to getAlignmentText, so this
         * getter can take the name getAlignment on the JVM without a clash; descriptionText and
         * description are split the same way.
         */
        @JvmName("getAlignment")
        get() = getAlignmentBias()

    /**
     * These visibility flags test only for null, so a present but empty Text still shows. The
     * list-based flags further down treat an empty list as absent too.
     */
    val iconVisibility: Int
        get() = if (icon == null) View.GONE else View.VISIBLE

    val subtitleVisibility: Int
        get() = if (subtitle == null) View.GONE else View.VISIBLE

    val titleVisibility: Int
        get() = if (title == null) View.GONE else View.VISIBLE
    val bannerVisibility: Int
        get() = if (banner == null) View.GONE else View.VISIBLE
    val buttonVisibility: Int
        get() = if (button == null) View.GONE else View.VISIBLE

    val copyrightVisibility: Int
        get() = if (copyright == null) View.GONE else View.VISIBLE

    val primaryButtonVisibility: Int
        get() = buttonVisibility
    val topTextVisibility: Int
        get() = titleVisibility
    val imageVisibility: Int
        get() = iconVisibility
    val descriptionVisibility: Int
        get() = if (description.isNullOrEmpty()) View.GONE else View.VISIBLE
    val listVisibility: Int
        get() = if (fields.isNullOrEmpty()) View.GONE else View.VISIBLE

    /**
     * Any exception from parsing, including one for a null or unrecognised gridBorderColor, gives
     * black, so the grid always gets a usable colour.
     */
    fun parseGridBorderColor(): Int {
        return try {
            Color.parseColor(gridBorderColor)
        } catch (e: Exception) {
            Color.BLACK
        }
    }

    /**
     * Unlike parseGridBorderColor, this takes the string from the caller and catches only three
     * exception types, each mapping to light grey (216, 216, 216); any other exception from
     * Color.parseColor still reaches the caller.
     */
    fun parseColor(colorString: String?): Int {
        return try {
            Color.parseColor(colorString)
        } catch (e: IllegalArgumentException) {
            Color.rgb(216, 216, 216) // Default to light grey if color string is invalid
        } catch (e: IndexOutOfBoundsException) {
            Color.rgb(216, 216, 216)
        } catch (e: NullPointerException) {
            Color.rgb(216, 216, 216)
        }
    }

    /**
     * Matches alignment against each ContainerAlignment type string and returns that entry's
     * horizontal and vertical bias. CENTER_CENTER has no branch of its own: it, a null alignment
     * and any unknown string all fall to the else branch, so for example alignment = null yields
     * CENTER_CENTER's biases.
     */
    fun getAlignmentBias(): Pair<Float, Float> {
        return when (alignment) {
            ContainerAlignment.START_START.type -> Pair(ContainerAlignment.START_START.hBias, ContainerAlignment.START_START.vBias)
            ContainerAlignment.START_CENTER.type -> Pair(ContainerAlignment.START_CENTER.hBias, ContainerAlignment.START_CENTER.vBias)
            ContainerAlignment.START_END.type -> Pair(ContainerAlignment.START_END.hBias, ContainerAlignment.START_END.vBias)
            ContainerAlignment.CENTER_START.type -> Pair(ContainerAlignment.CENTER_START.hBias, ContainerAlignment.CENTER_START.vBias)
            ContainerAlignment.CENTER_END.type -> Pair(ContainerAlignment.CENTER_END.hBias, ContainerAlignment.CENTER_END.vBias)
            ContainerAlignment.END_START.type -> Pair(ContainerAlignment.END_START.hBias, ContainerAlignment.END_START.vBias)
            ContainerAlignment.END_CENTER.type -> Pair(ContainerAlignment.END_CENTER.hBias, ContainerAlignment.END_CENTER.vBias)
            ContainerAlignment.END_END.type -> Pair(ContainerAlignment.END_END.hBias, ContainerAlignment.END_END.vBias)
            else  -> Pair(ContainerAlignment.CENTER_CENTER.hBias, ContainerAlignment.CENTER_CENTER.vBias)
        }
    }

    /**
     * Hidden when featureHighlights is null or empty; the null check runs first, so isEmpty is
     * only reached on a non-null list.
     */
    val featureHighlightsVisibility: Int
        get() {
            return if (featureHighlights == null || featureHighlights.isEmpty())
                View.GONE
            else
                View.VISIBLE
        }
}
