/*
 * Holds the success popup's body text, which may be null.
 */
package com.lantetra.marche.core.network.models.details

import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WriteReviewSuccessContent(
    val description: Text?,
)
