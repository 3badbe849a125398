/*
 * Models a page with an optional Text title and a required, possibly empty, list of
 * ClickableWithIcon feed entries.
 */
package com.lantetra.marche.core.network.models.support

import com.lantetra.marche.core.network.models.common.ClickableWithIcon
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GLPPageResponse(
    val title: Text?,
    val feed: List<ClickableWithIcon>,
)
