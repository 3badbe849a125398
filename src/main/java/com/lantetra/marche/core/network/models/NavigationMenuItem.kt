/*
 * Four required fields; count is a var and can change after parsing.
 */
package com.lantetra.marche.core.network.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NavigationMenuItem(
    val id: String,
    val icon: String,
    val link: String,
    var count: Int
)
