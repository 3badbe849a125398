/*
 * Pairs an icon string with a text string, and both are required.
 */
package com.lantetra.marche.core.network.models.details

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IconWithText(
    val icon: String,
    val text: String
)
