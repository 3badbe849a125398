/*
 * Holds an optional Text title and a required list of HeaderTabItem tabs.
 */
package com.lantetra.marche.core.network.models.myorders

import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyOrdersHeader(
    val title: Text?,
    val feed: List<HeaderTabItem>
)
