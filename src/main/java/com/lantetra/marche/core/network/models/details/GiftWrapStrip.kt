/*
 * Holds the gift wrap strip parsed from JSON, with every field nullable, and turns it into view
 * values: each optional part maps to VISIBLE or GONE, and the background string becomes a colour
 * int.
 */
package com.lantetra.marche.core.network.models.details

import android.graphics.Color
import android.view.View
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GiftWrapStrip(
    val title: Text?,
    val prefixIcon: String?,
    val suffixIcon: Button?,
    val button: Button?,
    val background: String?,
    val errorMessage: Text?
) {
    /**
     * Present means VISIBLE; absent means GONE, so the view takes no layout space.
     */
    val suffixIconVisibility: Int get() = if (suffixIcon != null) View.VISIBLE else View.GONE
    val buttonVisibility: Int get() = if (button != null) View.VISIBLE else View.GONE
    val errorMessageVisibility: Int get() = if (errorMessage != null) View.VISIBLE else View.GONE
    /**
     * Example: "#FF0000" parses to opaque red, while null or text that Color.parseColor rejects
     * yields TRANSPARENT instead of throwing.
     */
    fun parseBackgroundColor(): Int {
        val colour = background ?: return Color.TRANSPARENT
        return try {
            Color.parseColor(colour)
        } catch (e: IllegalArgumentException) {
            Color.TRANSPARENT
        } catch (e: IndexOutOfBoundsException) {
            Color.TRANSPARENT
        }
    }

    /** Names the gift wrap strip layouts use for the fields above; each reads the same field. */
    val backgroundColor: Int
        get() = parseBackgroundColor()
    val iconImageUrl: String?
        get() = prefixIcon
    val imageUrl: String?
        get() = prefixIcon
    val mainButton: Button?
        get() = button
    val rightIconButton: Button?
        get() = suffixIcon
}
