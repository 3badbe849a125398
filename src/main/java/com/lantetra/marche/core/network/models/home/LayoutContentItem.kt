/*
 * Holds one entry of a layout feed, with every field optional, and derives View visibility flags
 * from whether its title, subtext and button are present.
 */
package com.lantetra.marche.core.network.models.home

import android.view.View
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LayoutContentItem (

    val banner: Banner?,
    val title: Text?,
    val subtext: String?,
    val button: PrimaryButton?,
    val categoryTab : Category?,
    var active: Boolean?,
    val link: String?
) {

    val buttonVisibility: Int
        get() = if (button == null) View.GONE else View.VISIBLE

    /**
     * Only null hides the subtext; an empty string still counts as VISIBLE.
     */
    val subtextVisibility: Int
        get() = if (subtext == null) View.GONE else View.VISIBLE

    val titleVisibility: Int
        get() = if (title == null) View.GONE else View.VISIBLE

    /**
     * The tab section's name for [categoryTab].
     */
    val category: Category?
        get() = categoryTab

}
