/*
 * Holds a topic's detail page: a layout name, a clickable title, body text and a mutable list of
 * QAndA items. getTitleVisibility bases the title's visibility on whether that title has an icon.
 * equals and hashCode include the feed list. Since QAndA equality covers its expanded flag,
 * expanding an item in the feed changes this object's equality and hash.
 */
package com.lantetra.marche.core.network.models.helpcenter

import android.view.View
import com.lantetra.marche.core.network.models.common.ClickableWithIcon
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TopicDetails(
    var layout: String?,
    val title: ClickableWithIcon?,
    val text: String?,
    val feed: MutableList<QAndA>?
) {
    companion object

    /**
     * Returns View.GONE both when title is null and when its icon is null.
     */
    fun getTitleVisibility() : Int {
        return if (title?.icon != null) View.VISIBLE else View.GONE
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopicDetails) return false
        if (layout != other.layout) return false
        if (title != other.title) return false
        if (text != other.text) return false
        if (feed != other.feed) return false

        return true
    }

    /**
     * The feed's list hash is built from each QAndA hash, so it shifts when any item's expanded or
     * index value changes.
     */
    override fun hashCode(): Int {
        var result = layout?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (feed?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TopicDetails(layout=$layout, title=$title, text=$text, feed=$feed)"
    }

}
