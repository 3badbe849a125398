package com.lantetra.marche.core.network.models.myorders

import com.lantetra.marche.core.network.models.common.Clickable
import com.squareup.moshi.JsonClass

/**
 * All four fields are optional; id and totalAmount share the TextValue shape.
 */
@JsonClass(generateAdapter = true)
data class MyOrdersItem(
    val id: TextValue?,
    val date: String?,
    val totalAmount: TextValue?,
    val button: Clickable?
) {
    /** The id and button under the names the order item layout reads them by. */
    val orderId: TextValue?
        get() = id
    val clickable: Clickable?
        get() = button
}
