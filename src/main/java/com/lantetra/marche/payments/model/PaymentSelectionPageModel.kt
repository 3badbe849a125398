/*
 * Holds one payment selection page's state: its error model, optional loaded content, and whether
 * to show shimmer.
 */
package com.lantetra.marche.payments.model

import com.lantetra.marche.core.network.models.payments.PaymentsSelectionContent
import com.lantetra.marche.shared.ui.ErrorModel

data class PaymentSelectionPageModel(
    var error: ErrorModel = ErrorModel(),
    var data: PaymentsSelectionContent? = null,
    var showShimmer: Boolean = false
)
