/*
 * Holds one alert block parsed from JSON with Moshi, and every field may be null. The two
 * visibility getters turn a missing button into View.GONE so that a layout can hide it.
 */
package com.lantetra.marche.shared.views.alert.membership.model

import android.view.View
import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.helpcenter.HyperLink
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MSAlertContent(
    val image: String?,
    val primaryButton: Clickable?,
    val secondaryButton: Clickable?,
    val icons: List<String>?,
    val text: List<String>?,
    val hypertext: List<HyperLink>?,
) {
    val primaryButtonVisibility: Int
        get() = if (primaryButton == null) View.GONE else View.VISIBLE

    val secondaryButtonVisibility: Int
        get() = if (secondaryButton == null) View.GONE else View.VISIBLE
}
