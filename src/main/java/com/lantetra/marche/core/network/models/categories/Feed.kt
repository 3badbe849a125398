/*
 * One feed entry: active and text have defaults, while link and items may be null.
 */
package com.lantetra.marche.core.network.models.categories

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Feed(
    val active: Boolean = true,
    val text: String = "",
    val link: String?,
    val items: List<Item>?
)
