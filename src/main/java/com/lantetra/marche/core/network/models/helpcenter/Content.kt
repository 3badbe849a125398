/*
 * Holds one help-center content entry with optional text, link and image strings.
 */
package com.lantetra.marche.core.network.models.helpcenter

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Content(
    val text: String?,
    val link: String?,
    val image: String?
)
