/*
 * Holds the popup shown after a review is written. title and content are required; icon and cta
 * may be null.
 */
package com.lantetra.marche.core.network.models.details

import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WriteReviewSuccessPopup(
    val title: Text,
    val content: WriteReviewSuccessContent,
    val icon: String?,
    val cta: Clickable?,
)
