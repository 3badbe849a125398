/*
 * Holds a parsed topic list with optional text, title and Topic entries, and hides the title view
 * when the title is null.
 */
package com.lantetra.marche.core.network.models.helpcenter

import android.view.View
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Topics(
    val text: Text?,
    val title: Text?,
    val feed: List<Topic>?
) {
    fun getTitleVisibility(): Int = if (title == null) View.GONE else View.VISIBLE
}
