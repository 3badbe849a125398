package com.lantetra.marche.core.network.models.details

import android.view.View
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppBarDataItem(val icon: String,
                          val link: String,
                          val count: Int) {

    /**
     * A count of zero or below gives GONE, so the count shows only when positive.
     */
    val countVisibility: Int
        get() {
            return if (count <= 0) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

    /** The link under the name the app bar layout reads it by. */
    val route: String
        get() = link
}
