/*
 * Holds a required title and an optional subtitle, both Text, for JSON decoding.
 */
package com.lantetra.marche.core.network.models

import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrackOrderSubItem(
    val title: Text,
    val subtitle: Text?,
)
