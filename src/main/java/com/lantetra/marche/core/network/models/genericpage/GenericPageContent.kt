/*
 * Holds a page with an optional title and a required feed of GenericItem entries.
 */
package com.lantetra.marche.core.network.models.genericpage

import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GenericPageContent(
    val title: Text?,
    val feed: List<GenericItem>
)
