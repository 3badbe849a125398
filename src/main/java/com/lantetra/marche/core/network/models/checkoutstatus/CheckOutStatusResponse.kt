/*
 * Describes a checkout status response. On construction it copies orderDetail into the nested
 * order's action, replacing whatever action the order carried.
 */
package com.lantetra.marche.core.network.models.checkoutstatus

import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.common.ClickableIconText
import com.lantetra.marche.core.network.models.common.LabeledValue
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckOutStatusResponse(
        val title: Text?,
        val icon: String? = null,
        val subtitle: Text,
        val description: Text?,
        val order: CSPOrder,
        val button: Clickable,
        val refresh: String? = "/fn/csp?f=oid~978820993&action=refresh&delay=3000",
        val shipping: AddressInfo?,
        val billing: AddressInfo?,
        val affiliate: Affiliate?,
        val couponsList : List<String>?,
        val note : Note?,
        val billingSameAsShipping : LabeledValue?,
        val paymentMethod : LabeledValue?,
        val needHelp : ClickableIconText?,
        val orderDetail : ClickableIconText?
) {

    init {
        // Mutates the CSPOrder instance passed in, which is why CSPOrder.action is a var. A null
        // orderDetail clears the order's action.
        order.action = orderDetail
    }
}
