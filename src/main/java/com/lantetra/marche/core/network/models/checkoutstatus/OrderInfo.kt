/*
 * Holds one checkout order line; on construction the init block copies pid into product_id,
 * line_item_id and variant_id, category into categories, and discount into product_discount,
 * replacing whatever was passed for those targets.
 */
package com.lantetra.marche.core.network.models.checkoutstatus

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class OrderInfo(
    var product_id: String?,
    var line_item_id: String?,
    val quantity: Int?,
    var variant_id: String?,
    var pid: String?,
    val currency: String?,
    var category: String?,
    var categories: String?,
    val brand: String?,
    val model: String?,
    val type: String?,
    var discount: Float?,
    var product_discount: Float?,
    val collection: String?,
    val fulfillment_status: String? = "Pending"
) {
    init {
        this.product_id = this.pid
        this.line_item_id = this.pid
        this.variant_id = this.pid
        this.product_discount = this.discount
        this.categories = this.category

        // These three source fields are cleared after copying, so they hold null once construction
        // finishes unless they are reassigned later.
        this.pid = null
        this.category = null
        this.discount = null
    }
}
