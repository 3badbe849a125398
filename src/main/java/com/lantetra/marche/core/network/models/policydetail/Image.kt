/*
 * Holds an image reference and its ratio, both as nullable strings.
 */
package com.lantetra.marche.core.network.models.policydetail

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Image(
    val image: String?,
    val ratio: String?
)
