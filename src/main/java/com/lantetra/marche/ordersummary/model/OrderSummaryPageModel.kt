/*
 * Holds the order summary screen state: an error, optional content, and whether to show shimmer
 * placeholders.
 */
package com.lantetra.marche.ordersummary.model

import com.lantetra.marche.core.network.models.ordersummary.OrderSummaryContent
import com.lantetra.marche.shared.ui.ErrorModel

data class OrderSummaryPageModel(
    var error: ErrorModel = ErrorModel(),
    var data: OrderSummaryContent? = null,
    var showShimmer: Boolean = false
)
