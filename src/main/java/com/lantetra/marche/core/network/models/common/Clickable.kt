/*
 * Models a tappable text with an optional link, color string and id that Moshi builds from JSON
 * and Android carries through a Parcel. The color getter is renamed on the JVM to getColorText so
 * that colorInt can take the getColor name and give bindings a parsed Int. title, label, action
 * and route expose text and link under other names, and updateFromState changes the fields in
 * place after creation.
 */
package com.lantetra.marche.core.network.models.common

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Clickable(
    var text: String?,
    var link: String?,
    @get:JvmName("getColorText")
    var color: String?,
    var id: String? = null
): Parcelable {
    // Falls back to black for malformed colors and to white when no color is set.
    fun parseColor(): Int {
        return try {
            // For example "#FF0000" yields opaque red, 0xFFFF0000.
            Color.parseColor(color)
        } catch (e: IllegalArgumentException) {
            Color.BLACK
        } catch (e: IndexOutOfBoundsException) {
            Color.BLACK
        } catch (e: NullPointerException) {
            Color.WHITE
        }
    }

    /** The colour, text and link under the names the bindings read them by. */
    @get:JvmName("getColor")
    val colorInt: Int
        get() = parseColor()
    val title: String?
        get() = text
    val label: String?
        get() = text
    val action: String?
        get() = link
    val route: String?
        get() = link
    /** A button is enabled when it has somewhere to go. */
    val isEnabled: Boolean
        get() = hasLink()

    /**
     * Both a null and an empty link count as no link, so isEnabled is false for either.
     */
    fun hasLink(): Boolean {
        return !link.isNullOrEmpty()
    }


    fun updateFromState(state: Map<String,Any?>) {
        // Text keeps its old value when the key is absent or not a String, but link is set to null
        // in that case. Color takes any value through toString, so a number 255 becomes "255",
        // which parseColor then maps to black.
        text = state["text"]?.let { it as? String } ?: text
        link = state["link"]?.let { it as? String  }
        color = state["color"]?.toString() ?: color
    }

    override fun toString(): String {
        return "Clickable(text=$text, link=$link, color=$color, id=$id)"
    }

    override fun describeContents(): Int = 0

    /**
     * The write order text, link, color, id must match the positional reads in createFromParcel,
     * so the two change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(link)
        dest.writeString(color)
        dest.writeString(id)
    }

    companion object CREATOR : Parcelable.Creator<Clickable> {
        override fun createFromParcel(parcel: Parcel): Clickable =
            Clickable(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        override fun newArray(size: Int): Array<Clickable?> = arrayOfNulls(size)
    }
}
