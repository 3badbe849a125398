/*
 * Response for the payment input page: a title, a heading and a layout name, plus an optional list
 * of Payment options and primary and secondary actions.
 */
package com.lantetra.marche.core.network.models.payments

import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PaymentInputPageResponse(
    val title: Text,
    val pageHeading: String,
    val subtitle: Text?,
    val layout: String,
    val feed: List<Payment>?,
    val cta: Clickable?,
    val ctaSecondary: Clickable?
)
