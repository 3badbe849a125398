package com.lantetra.marche.core.network.models.common

import com.squareup.moshi.JsonClass

/**
 * The analytics label the server attaches to a style or category item.
 */
@JsonClass(generateAdapter = true)
data class Analytics(
    val label: String
)
