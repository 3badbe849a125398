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
    @get:JvmName("getSecondary1")
    val secondary_1: Clickable?,
    @get:JvmName("getSecondary2")
    var secondary_2: Clickable?
) {
    /** The map address layout leads with the first button and trails with the second. */
    val leadCta: Clickable?
        get() = secondary_1
    val trailCta: Clickable?
        get() = secondary_2
}
