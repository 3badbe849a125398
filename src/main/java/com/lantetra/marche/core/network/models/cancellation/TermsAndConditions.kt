/*
 * Holds optional text and an optional list of condition strings.
 */
package com.lantetra.marche.core.network.models.cancellation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TermsAndConditions(
    val text: String?,
    val conditions: List<String>?
)
