/*
 * Holds a text and a colour string read from JSON and passed between Android components as a
 * Parcelable. The colour is parsed to an int on demand and exposed under several getter names.
 */
package com.lantetra.marche.core.network.models.common

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Text(
    var text: String?,
    @get:JvmName("getColorText")
    var color: String?
) : Parcelable {
    
    /**
     * Parses color each time it is read and falls back to Color.BLACK when parsing throws,
     * including when color is null.
     */
    val colorValue: Int
        get() {
            var defaultColorValue = Color.BLACK

            try {
                defaultColorValue = Color.parseColor(color)
            } catch (iae: IllegalArgumentException) {
                // Ignore
            } catch (ioobe: IndexOutOfBoundsException) {
                // Ignore
            } catch (npe: NullPointerException) {
                // Ignore
            }

            return defaultColorValue
        }

    /** The colour and the text under the names the bindings read them by. */
    @get:JvmName("getColor")
    val colorInt: Int
        get() = colorValue
    val textColor: Int
        get() = colorValue
    val textValue: String?
        get() = text
    val value: String?
        get() = text

    /**
     * Overwrites only the fields whose key is present with a non-null value, stored through
     * toString; a map of {color=null} keeps the old colour.
     */
    fun applyState(state: Map<String, Any?>) {
        text = state["text"]?.toString() ?: text
        color = state["color"]?.toString() ?: color
    }

    override fun describeContents(): Int = 0

    /**
     * Writes text then color; createFromParcel reads them back in that same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(color)
    }

    companion object CREATOR : Parcelable.Creator<Text> {
        override fun createFromParcel(parcel: Parcel): Text = Text(parcel.readString(), parcel.readString())
        override fun newArray(size: Int): Array<Text?> = arrayOfNulls(size)
    }
}
