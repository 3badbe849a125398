package com.lantetra.marche.core.network.models

import android.view.View
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonClass

/**
 * subtitle is the only optional field; the others must be present and non-null.
 */
@JsonClass(generateAdapter = true)
data class TrackOrderItem(
    val title: Text,
    val subtitle: Text?,
    val icon: String,
    val active: Boolean,
    val feed: List<TrackOrderSubItem>
){
    /**
     * Returns a View visibility constant: GONE when subtitle is null, otherwise VISIBLE.
     */
    /** The icon under the name the track order layout reads it by. */
    val imageUrl: String
        get() = icon

    fun getSubtitleVisibility() : Int{
        return if(subtitle == null ) View.GONE else View.VISIBLE
    }
}
