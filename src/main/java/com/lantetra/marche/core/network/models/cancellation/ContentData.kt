/*
 * Holds an optional list of labeled values as feed and an optional Text description, either of
 * which may be null.
 */
package com.lantetra.marche.core.network.models.cancellation

import com.lantetra.marche.core.network.models.common.LabeledValue
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentData(
    val feed: List<LabeledValue>?,
    val description: Text?
)
