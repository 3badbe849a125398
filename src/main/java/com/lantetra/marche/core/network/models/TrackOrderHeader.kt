/*
 * Track order header: optional text, required title and subtitle Text values, and a required list
 * of ClickableWithIcon entries.
 */
package com.lantetra.marche.core.network.models

import com.lantetra.marche.core.network.models.common.ClickableWithIcon
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrackOrderHeader(
    val text: String?,
    val title : Text,
    val subtitle: Text,
    val feed : List<ClickableWithIcon>
)
