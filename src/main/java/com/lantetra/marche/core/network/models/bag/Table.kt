/*
 * Holds a table made of a header text, a list of feed rows and one footer row, all required.
 */
package com.lantetra.marche.core.network.models.bag

import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Table(
    val header: Text,
    val feed: List<TableFeedStyle>,
    val footer: TableFeedStyle
)
