package com.lantetra.marche.core.network.models.bag

import android.view.View
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TableFeedStyle(
    val title: Text,
    val value: Text,
    val subtitle: Text?,
    val subscript: Text?
){
    /**
     * GONE rather than INVISIBLE, so a row without a subtitle collapses and leaves no blank gap.
     */
    fun subtitleVisibility() = if (subtitle == null) View.GONE else View.VISIBLE
    fun toVisibility(visible: Boolean) = if (visible) View.VISIBLE else View.GONE
}
