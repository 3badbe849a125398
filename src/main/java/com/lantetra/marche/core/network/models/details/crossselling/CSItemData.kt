/*
 * Describes one cross-selling section: a feed of cards plus optional id, layout, footer and title,
 * all nullable.
 */
package com.lantetra.marche.core.network.models.details.crossselling

import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CSItemData(
        val feed: List<CSContentItem>?,
        val id: String?,
        val layout: String?,
        val footer: CSItemFooter?,
        val title: Text?
)
