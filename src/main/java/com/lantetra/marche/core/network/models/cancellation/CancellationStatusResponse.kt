/*
 * Holds a status reply's title, icon, subtitle, content and call to action, and derives Android
 * View visibility flags from whether cta and subtitle are null.
 */
package com.lantetra.marche.core.network.models.cancellation

import android.view.View
import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CancellationStatusResponse(
    val title : Text?,
    val icon: String? = null,
    val subtitle : Text?,
    val content : ContentData?,
    val cta : Clickable?
){
    /**
     * This is computed on each read, so it tracks the current cta; GONE also removes the view from
     * layout.
     */
    val ctaVisibility: Int
        get() {
            return if (cta == null)View.GONE else View.VISIBLE
        }
    val subtitleVisibility : Int
        get() {
            return if (subtitle == null) View.GONE else View.VISIBLE
        }
}
