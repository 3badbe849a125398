package com.lantetra.marche.core.network.models.listing

import android.view.View
import com.lantetra.marche.core.network.models.common.BannerWithLayout
import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.common.Style
import com.squareup.moshi.JsonClass

/**
 * layout, text and styles must be present. styles may be an empty list, which hides the styles
 * view.
 */
@JsonClass(generateAdapter = true)
data class LPHeader(
    val layout: String,
    val text: String,
    val action: Clickable?,
    val styles: List<Style>,
    val banner: BannerWithLayout?,
    val timerStrip: TimerStrip?,
) {
    val actionVisibility: Int
        get() = if (action == null) View.GONE else View.VISIBLE
    val stylesVisibility: Int
        get() = if (styles.isEmpty()) View.GONE else View.VISIBLE

    /** Names the listing header layout uses: the text is its title, the action its button, the styles its list. */
    val title: String
        get() = text
    val button: Clickable?
        get() = action
    val listVisibility: Int
        get() = stylesVisibility
}
