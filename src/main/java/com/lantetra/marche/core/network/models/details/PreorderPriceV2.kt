/*
 * Holds a preorder price block of two optional Text values. Each visibility getter returns GONE
 * only when its field is null, not when its text is empty.
 */
package com.lantetra.marche.core.network.models.details

import android.view.View
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreorderPriceV2(
    val price: Text?,
    val description: Text?
) {
    val descriptionVisibility: Int
        get() = if (description == null) View.GONE else View.VISIBLE

    val priceVisibility: Int
        get() = if (price == null) View.GONE else View.VISIBLE

}
