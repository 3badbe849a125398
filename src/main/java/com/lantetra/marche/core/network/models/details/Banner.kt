/*
 * Describes one banner whose parts are all nullable: title, subtitle, image, icon rows, slider and
 * carousel image lists, background, comparison image, video id and tabs. Computed properties turn
 * the presence of some parts into View.VISIBLE or View.GONE, and hasAnyContent reports whether any
 * part other than layout is set.
 */
package com.lantetra.marche.core.network.models.details

import android.view.View
import com.lantetra.marche.core.network.models.common.Background
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Banner(
    val layout: String?,
    val title: Text?,
    val subtitle: Text?,
    val image: String?,
    val iconWithText: List<TitleWithIcon>?,
    val sliderFeed: List<String>?,
    val featureCarousel: List<String>?,
    val background: Background?,
    val comparisonImage: String?,
    val youtubeVideoId: String?,
    val tabs: List<ProductVariant>?
) {
    val imageVisibility: Int
        get() {
            // isNullOrEmpty treats an empty string as absent, whereas title and subtitle below are
            // hidden only when null.
            return if (image.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

    val titleVisibility: Int
        get() {
            return if (title != null) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

    val subtitleVisibility: Int
        get() {
            return if (subtitle != null) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

    val iconWithTextVisibility: Int
        get() {
            return if (iconWithText.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

    val youtubeVideoIdVisibility: Int
        get() {
            return if (youtubeVideoId.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

    /**
     * This checks only for null, so an empty list or an empty string still counts as content,
     * while a layout value alone does not.
     */
    fun hasAnyContent(): Boolean {
            return (title != null || subtitle != null || image != null || iconWithText != null || sliderFeed != null
                    || featureCarousel != null || background != null || comparisonImage != null || youtubeVideoId != null || tabs != null)
        }
}
