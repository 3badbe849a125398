/*
 * Pairs an optional Offer header with an optional, reassignable BPPanel panel.
 */
package com.lantetra.marche.core.network.models.bag

import com.lantetra.marche.core.network.models.common.Offer
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VoucherContent(
    val header: Offer?,
    var panel: BPPanel?
)
