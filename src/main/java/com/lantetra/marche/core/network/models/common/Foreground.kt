/*
 * Holds two nullable lists, texts and images, read by ForegroundJsonAdapter.
 */
package com.lantetra.marche.core.network.models.common

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Foreground(
    val texts: List<OfferTextWithIcon>?,
    val images: List<String>?
)
