package com.lantetra.marche.core.network.models.orderdetails

import com.lantetra.marche.core.network.models.bag.Table
import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.core.network.models.home.PrimaryButton
import com.squareup.moshi.JsonClass

/**
 * subtitle, feed, costing and shipping are non-null types.
 */
@JsonClass(generateAdapter = true)
data class OrderDetailsPage(
        val text : String?,
        val subtitle: Text,
        val cta: Clickable?,
        val feed: List<OrderDetailsItem>,
        val costing: Table,
        val shipping: OrderDetailsText,
        val payment: OrderDetailsText?,
        val orderOperationButton: Clickable?,
        val invoiceButton: PrimaryButton?,
        val footer: CancellationFooter?
)
