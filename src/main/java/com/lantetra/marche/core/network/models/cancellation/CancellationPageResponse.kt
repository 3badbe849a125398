/*
 * Describes a cancellation page. It has a required header and content feed, an optional footer,
 * call to action, reasons, terms and action request, and a mutable isEnable flag that defaults to
 * false.
 */
package com.lantetra.marche.core.network.models.cancellation

import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.orderdetails.CancellationFooter
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CancellationPageResponse(
    val header: CancellationBodyHeader,
    val footer: CancellationFooter?,
    val cta: Clickable?,
    var isEnable: Boolean = false,
    val feed: List<CancellationContentItem>,
    val reasons: CancellationBodyFooter?,
    val termsAndConditions: TermsAndConditions?,
    val actionRequest: CancellationBodyFooter?
)
