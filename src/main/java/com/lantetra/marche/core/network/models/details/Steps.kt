/*
 * Groups an optional title with an optional list of Step entries; both are nullable.
 */
package com.lantetra.marche.core.network.models.details

import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Steps(
    val title: Text?,
    val feed: List<Step>?
)
