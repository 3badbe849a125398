/*
 * Pairs an optional title with an optional icon and turns the presence of each into an Android
 * View visibility constant for layouts.
 */
package com.lantetra.marche.core.network.models.details

import android.view.View
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TitleWithIcon(
    val title: Text?,
    val icon: String?
) {
    /**
     * Only null counts as missing; an empty icon string still gives View.VISIBLE.
     */
    val iconVisibility: Int
        get() = if(icon==null) {
            View.GONE
        }else{
            View.VISIBLE
        }

    val titleVisibility: Int
        get() = if(title==null) {
            View.GONE
        }else{
            View.VISIBLE
        }

    /** The icon under the name the title-with-icon layout reads it by. */
    val iconUrl: String?
        get() = icon
}
