package com.lantetra.marche.core.network.models.common

import com.squareup.moshi.JsonClass

/**
 * Both Text values are required, and the adapter throws when either is missing or null.
 */
@JsonClass(generateAdapter = true)
data class LabeledValue(
    val title: Text,
    val value: Text
) {
    /** The title under the name the labeled value layout reads it by. */
    val label: Text
        get() = title
}
