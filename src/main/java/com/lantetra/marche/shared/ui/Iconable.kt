/*
 * Pairs an icon with an optional link. restoreState replaces a field only when the map has a
 * non-null value for that key.
 */
package com.lantetra.marche.shared.ui

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Iconable(
    var icon: String,
    var link: String?,
) {
    fun hasLink(): Boolean {
        return link.isNullOrEmpty().not()
    }

    fun restoreState(state: Map<String, Any>) {
        icon = state["icon"]?.toString() ?: icon
        link = state["link"]?.toString() ?: link
    }
}
