/*
 * Models one bag product row read from JSON, with a mutable quantity and a derived Android
 * visibility for the quantity control.
 */
package com.lantetra.marche.core.network.models.bag

import android.view.View
import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.shared.ui.Iconable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartProduct(
    val image: String,
    val title: String,
    val variant: List<Variation>?,
    val price: Text,
    val mrp: Text?,
    val link: String?,
    var quantity: Int,
    val delete: Iconable,
    val quantityChange: QuantityChangeLink?,
    val errorMessage: Text?
) {

    /**
     * GONE when quantityChange is null, otherwise VISIBLE.
     */
    val quantityChangeVisibility: Int
        get() = if (quantityChange == null) View.GONE else View.VISIBLE
}
