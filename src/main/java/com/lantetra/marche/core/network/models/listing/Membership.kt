/*
 * Holds a listing membership badge's background, prefix, icon and suffix, and offers alias getters
 * plus a View visibility that depends on whether an icon is present.
 */
package com.lantetra.marche.core.network.models.listing

import android.view.View
import com.lantetra.marche.core.network.models.common.Background
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Membership(
    val background: Background?,
    val prefix: Text?,
    val icon: String?,
    val suffix: Text?
) {
    fun getIconVisibility() = if (icon != null) View.VISIBLE else View.GONE

    /** The parts under the names the listing binding reads them by. */
    val title: Text?
        get() = prefix
    val subtitle: Text?
        get() = suffix
    val imageUrl: String?
        get() = icon
    /**
     * Gives the same result as getIconVisibility: GONE when icon is null.
     */
    fun getVisibility() = getIconVisibility()
}
