package com.lantetra.marche.core.network.models.details

import android.view.View
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonClass

@Suppress("unused")
@JsonClass(generateAdapter = true)
data class ProductVariant(
        val sku: String?,
        val available: Boolean? = true,
        var active: Boolean? = false,
        val title: Text?,
        val image: String?,
        val price: Text?,
        val link: String?,
        val variantImage: String?,
        var addOnFilter: String?
) {
    /**
     * Runs on every construction, copy() included, so the suffix is appended only when the filter
     * is present and does not already end with it.
     */
    init {
        addOnFilter = addOnFilter?.let { if (it.endsWith("&checkStatus=state")) it else it + "&checkStatus=state" }
    }

    /**
     * Only true hides the view; false or null shows it.
     */
    val availableVisibility: Int
        get() = if (available == true) View.GONE else View.VISIBLE

    val titleVisibility: Int get() = if (title != null) View.VISIBLE else View.GONE

    /** The image under the name the variant tabs layout reads it by. */
    val imageUrl: String?
        get() = image
}
