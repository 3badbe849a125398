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

    /** Names the price detail layouts use: the title is the label, the subtitle the subtotal and the subscript the total. */
    val label: Text
        get() = title
    val subtotal: Text?
        get() = subtitle
    val total: Text?
        get() = subscript
    /** The label and value are required, so their row always shows. */
    val rowVisibility: Int
        get() = toVisibility(true)
}
