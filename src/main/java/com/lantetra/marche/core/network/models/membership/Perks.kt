package com.lantetra.marche.core.network.models.membership

import android.view.View
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Perks(
    val text: String?,
    val feed: List<MemberPerksFeed>?
) {
    /**
     * Only null hides the text; an empty string still gives 0, which is View.VISIBLE.
     */
    val textVisibility: Int
        get() = if (text == null) View.GONE else 0

    val feedVisibility: Int
        get() = if (feed == null) View.GONE else 0

    /** The text under the names the membership layout reads it by. */
    val title: String?
        get() = text
    val titleVisibility: Int
        get() = textVisibility
}
