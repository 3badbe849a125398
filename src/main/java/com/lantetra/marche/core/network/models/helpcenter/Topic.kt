/*
 * Describes one help-center topic row: its text, a mutable link, and a left and a right icon.
 * equals and hashCode cover all four properties. getVisibility does not read the topic's own
 * fields: it turns any argument into a View visibility constant.
 */
package com.lantetra.marche.core.network.models.helpcenter

import android.view.View
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Topic(
    val text: String?,
    var link: String?,
    val leftIcon: String?,
    val rightIcon: String?
) {
    /**
     * Returns View.GONE for a null argument and View.VISIBLE for anything else, including an empty
     * string.
     */
    fun getVisibility(data: Any?): Int {
        return if (data == null) View.GONE else View.VISIBLE
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Topic) return false
        if (text != other.text) return false
        if (link != other.link) return false
        if (leftIcon != other.leftIcon) return false
        if (rightIcon != other.rightIcon) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text?.hashCode() ?: 0
        result = 31 * result + (link?.hashCode() ?: 0)
        result = 31 * result + (leftIcon?.hashCode() ?: 0)
        result = 31 * result + (rightIcon?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Topic(text=$text, link=$link, leftIcon=$leftIcon, rightIcon=$rightIcon)"
    }

}
