/*
 * Describes a filter entry with optional text and layout, a required Style list and an id that
 * defaults to null.
 */
package com.lantetra.marche.core.network.models.listingfilters

import android.view.View
import com.lantetra.marche.core.network.models.common.Style
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FiltersItems(
    val text : String?,
    val layout : String?,
    val feed : List<Style>,
    val id : String? = null
) {
    /**
     * Empty text also hides the label by returning View.GONE.
     */
    fun getTextVisibility() : Int{
        return if(!text.isNullOrEmpty()) View.VISIBLE else View.GONE
    }
}
