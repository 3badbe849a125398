/*
 * Holds one text row with optional colour, icon, spec and question-and-answer strings. It turns
 * the colour string into an int that falls back to black and exposes it to Java under the getColor
 * name.
 */
package com.lantetra.marche.core.network.models.genericpage

import android.graphics.Color
import android.view.View
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TextWithIcon(
    val text: String?,
    @get:JvmName("getColorText")
    val color: String?,
    val icon: String?,

    val specHeader: String?,
    val specText: String?,

    val que: String?,
    val ans: String?,
) {
    val iconVisibility get() = if (icon == null) View.GONE else View.VISIBLE
    /**
     * A null colour hits the !! and throws NullPointerException, and an unparsable string such as
     * "abc" throws IllegalArgumentException. Both cases are caught and give Color.BLACK.
     */
    val colorInt
        get() = try {
            Color.parseColor(color!!)
        } catch (e: IllegalArgumentException) {
            Color.BLACK
        } catch (e: IndexOutOfBoundsException) {
            Color.BLACK
        } catch (e: NullPointerException) {
            Color.BLACK
        }

    /**
     * The getter for color was renamed getColorText, so Java callers of getColor receive this
     * parsed int rather than the raw string.
     */
    @get:JvmName("getColor")
    val colorValue: Int
        get() = colorInt

    val iconUrl: String?
        get() = icon
}
