package com.lantetra.marche.core.network.models.details

import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonClass

/**
 * Every field is nullable, so an empty JSON object yields a Step of three nulls.
 */
@JsonClass(generateAdapter = true)
data class Step(
    val title: Text?,
    val description: String?,
    val icon: String?
)
