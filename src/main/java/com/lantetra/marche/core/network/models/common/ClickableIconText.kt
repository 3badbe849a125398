/*
 * Models linked text with an icon reference, built by Moshi; updateFromState refreshes it from a
 * key map.
 */
package com.lantetra.marche.core.network.models.common

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClickableIconText(
    var text: String?,
    var link: String?,
    var icon: String?,
    var id: String? = null
) {
    fun hasLink(): Boolean {
        return !link.isNullOrEmpty()
    }

    /** The icon under the name the bag summary layout reads it by. */
    val iconUrl: String?
        get() = icon

    fun updateFromState(state: Map<String, Any?>) {
        // Text survives an absent or non-String entry, while link and icon become null in that
        // case.
        text = state["text"]?.let { it as? String } ?: text
        link = state["link"]?.let { it as? String }
        icon = state["icon"]?.let { it as? String }
    }
}
