/*
 * Order summary payload decoded by Moshi: text is the only required field, every section may be
 * null, and l1link falls back to its fixed default path when the key is absent.
 */
package com.lantetra.marche.core.network.models.ordersummary

import com.lantetra.marche.core.network.models.bag.Table
import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.common.Offer
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderSummaryContent(
    val text: String,
    val offer: Offer?,
    val address: AddressSection?,
    var payment: PaymentSection?,
    val costing: Table?,
    val cta: Clickable?,
    val l1link: String? = "/map?f=get"
)
