/*
 * Holds a help-center detail page: a required header and feed, plus optional feedback.
 */
package com.lantetra.marche.core.network.models.helpcenter

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HelpCenterDp(
    val header: HelpCenterHeader,
    val feed: List<HelpCenterDPItem>,
    val feedback: HelpCenterFeedBack?
)
