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
) {
    /** The icon and description under the names the step layout reads them by. */
    val imageUrl: String?
        get() = icon
    val subtitle: String?
        get() = description
}
