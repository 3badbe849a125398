package com.lantetra.marche.core.network.models.common

import android.view.View
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BannerWithLayout(
    val layout: String?,
    val image: String?,
    val link: String?,
    var video: String?

) {
    /**
     * GONE when video is null or empty, else VISIBLE. It is recomputed on every read because video
     * is mutable.
     */
    val videoVisibility: Int
        get() {
            return if (video.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

    /** The image and link under the names the popup and header layouts read them by. */
    val imageUrl: String?
        get() = image
    val actionUrl: String?
        get() = link
}
