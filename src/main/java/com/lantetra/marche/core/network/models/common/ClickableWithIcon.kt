package com.lantetra.marche.core.network.models.common

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ClickableWithIcon(
    var text: String?,
    var icon: String?,
    var link: String?
) : Parcelable {

    fun updateFromContent(content: Map<String, Any?>) {
        // A missing key sets the field to null. A non-String value throws ClassCastException.
        text = content["text"] as String?
        icon = content["icon"] as String?
        link = content["link"] as String?
    }
}
