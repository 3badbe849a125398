/*
 * A product section with a required title, an optional subtitle and an item list, plus View
 * visibility helpers for binding.
 */
package com.lantetra.marche.core.network.models

import android.view.View
import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.core.network.models.listing.ContentItem
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SimilarProductsContent(
    val title: Text,
    val subtitle: Text?,
    val feed: List<ContentItem>
) {
    /**
     * Returns GONE for a null subtitle, so it takes no layout space; otherwise returns VISIBLE.
     */
    fun getSubtitleVisibility() = when (subtitle) {
        null -> View.GONE
        else -> View.VISIBLE
    }

    /** The title is required, so it always shows. */
    fun getTitleVisibility() = View.VISIBLE
}
