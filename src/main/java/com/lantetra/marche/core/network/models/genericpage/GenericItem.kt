/*
 * Holds one entry of a page feed, with optional title, subtitle, layout, images, texts, hyperlinks
 * and link, and it derives view visibility from title and subtitle.
 */
package com.lantetra.marche.core.network.models.genericpage

import android.view.View
import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.core.network.models.helpcenter.HyperLink
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GenericItem(
    val title: Text?,
    val subtitle: Text?,
    val layout: String?,
    val images: List<String>?,
    val texts: List<TextWithIcon>?,
    val hyperlink: List<HyperLink>?,
    val link: String?,
) {
    /**
     * A null subtitle gives View.GONE, so the view takes no space, and any Text object gives
     * VISIBLE.
     */
    val subtitleVisibility get() = if (subtitle == null) View.GONE else View.VISIBLE
    val titleVisibility get() = if (title == null) View.GONE else View.VISIBLE
}
