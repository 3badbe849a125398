/*
 * Holds a listing timer strip's title, alignment, banner, end text and layout as nullable values.
 */
package com.lantetra.marche.core.network.models.listing

import android.view.View
import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.core.network.models.home.BannerWithTitle
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimerStrip(
    val title: Text?,
    val alignment: String?,
    val banner: BannerWithTitle?,
    val endsIn: String?,
    val layout: String?
) {
    /**
     * GONE hides the title view when no title arrived.
     */
    fun getTitleVisibility() = if(title == null) View.GONE else View.VISIBLE
}
