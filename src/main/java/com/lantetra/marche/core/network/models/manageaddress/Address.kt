package com.lantetra.marche.core.network.models.manageaddress

import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonClass

/**
 * All properties are nullable, so an empty JSON object yields all nulls.
 */
@JsonClass(generateAdapter = true)
data class Address(
    val lines: List<Text>?,
    val secondary_1: Clickable?,
    var secondary_2: Clickable?
)
