package com.lantetra.marche.core.network.models.common

import android.graphics.Color
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Background(
    @get:JvmName("getColorText")
    val color: String?,
    val image: String?
){
    /**
     * Returns 0 (transparent) for a null color or for any string Color.parseColor rejects; it
     * never throws.
     */
    fun parseColor(): Int = try {
        if (color == null) 0 else Color.parseColor(color)
    } catch (e: IllegalArgumentException) {
        0
    } catch (e: IndexOutOfBoundsException) {
        0
    }

    /** The colour as an int under the names the bindings read it by. */
    val colorValue: Int
        get() = parseColor()

    @get:JvmName("getColor")
    val colorInt: Int
        get() = parseColor()
}
