package com.lantetra.marche.core.network.models.common

import android.view.View
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Offer(
    val layout: String?,
    val title: Text?,
    val foreground: Foreground?,
    val background: Background?,
    val link: String?
) {
    /**
     * Recomputed on every read: GONE when title is null, VISIBLE otherwise.
     */
    val titleVisibility: Int
        get() = if (title != null) View.VISIBLE else View.GONE

    /** The link under the name the offer item layout reads it by. */
    val route: String?
        get() = link

}
