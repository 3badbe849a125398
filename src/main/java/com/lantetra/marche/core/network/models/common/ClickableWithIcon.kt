/*
 * Models a linked text with an icon that Moshi parses and Android passes through a Parcel. title
 * exposes text under another name, and updateFromContent overwrites all three fields from a map.
 */
package com.lantetra.marche.core.network.models.common

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClickableWithIcon(
    var text: String?,
    var icon: String?,
    var link: String?
) : Parcelable {

    /** The text under the name the more-info layout reads it by. */
    val title: String?
        get() = text

    fun updateFromContent(content: Map<String, Any?>) {
        // Each cast lets a missing key or a null set the field to null, but a value of another
        // type throws ClassCastException.
        text = content["text"] as String?
        icon = content["icon"] as String?
        link = content["link"] as String?
    }

    override fun describeContents(): Int = 0

    /**
     * The write order text, icon, link must match the positional reads in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(icon)
        dest.writeString(link)
    }

    companion object CREATOR : Parcelable.Creator<ClickableWithIcon> {
        override fun createFromParcel(parcel: Parcel): ClickableWithIcon =
            ClickableWithIcon(parcel.readString(), parcel.readString(), parcel.readString())
        override fun newArray(size: Int): Array<ClickableWithIcon?> = arrayOfNulls(size)
    }
}
