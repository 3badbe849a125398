/*
 * Holds the content of a success popup (close button, call-to-action, icon, text and a Text title)
 * so it can be parsed from JSON and written to an Android Parcel. The JVM getter names are swapped
 * against the Kotlin property names: getMessage returns title and getTitle returns text. Alias
 * properties give the layout its own names for each field. Writing and reading the Parcel must use
 * the same field order, with a presence flag before each nullable parcelable.
 */
package com.lantetra.marche.core.network.models.corporate

import android.os.Parcel
import android.os.Parcelable
import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.common.ClickableWithIcon
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuccessPopup(
    val cross: ClickableWithIcon?,
    val cta: Clickable?,
    val icon: String?,
    val text: String?,
    @get:JvmName("getMessage")
    val title: Text?
) : Parcelable {
    /**
     * Names the success popup layout uses: the title Text is its message, the text its title, the
     * cta its button, the cross its close button and the icon its image.
     */
    val titleText: String?
        @JvmName("getTitle")
        get() = text
    val button: Clickable?
        get() = cta
    val closeButton: ClickableWithIcon?
        get() = cross
    val imageUrl: String?
        get() = icon

    // Nullable parcelables are preceded by a 0/1 presence flag.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ClickableWithIcon.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Clickable.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) Text.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    /**
     * Writes cross, cta, icon, text and title in that order to match the Parcel constructor, so
     * adding or reordering a field needs the same change in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (cross == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cross.writeToParcel(parcel, flags)
        }
        if (cta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cta.writeToParcel(parcel, flags)
        }
        parcel.writeString(icon)
        parcel.writeString(text)
        if (title == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            title.writeToParcel(parcel, flags)
        }
    }

    /**
     * Zero means no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android finds the static CREATOR field every Parcelable class needs.
     */
    companion object CREATOR : Parcelable.Creator<SuccessPopup> {
        override fun createFromParcel(parcel: Parcel): SuccessPopup {
            return SuccessPopup(parcel)
        }

        override fun newArray(size: Int): Array<SuccessPopup?> {
            return arrayOfNulls(size)
        }
    }
}
