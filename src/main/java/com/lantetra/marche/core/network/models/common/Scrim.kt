package com.lantetra.marche.core.network.models.common

import android.graphics.Color
import com.squareup.moshi.JsonClass

/**
 * The shade laid over a banner image: its colour and its alpha, both as the server's text.
 */
@JsonClass(generateAdapter = true)
data class Scrim(
    @get:JvmName("getColorText")
    val color: String,
    val alpha: String
) {
    /** The colour as an int; 0 (transparent) for a string Color.parseColor rejects. */
    val colorValue: Int
        get() = try {
            Color.parseColor(color)
        } catch (e: IllegalArgumentException) {
            0
        } catch (e: IndexOutOfBoundsException) {
            0
        }

    @get:JvmName("getColor")
    val colorInt: Int
        get() = colorValue
}
