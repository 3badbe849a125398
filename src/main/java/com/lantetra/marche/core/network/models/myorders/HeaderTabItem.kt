/*
 * Holds a tab's optional text and active flag plus a required link.
 */
package com.lantetra.marche.core.network.models.myorders

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HeaderTabItem(
    val text: String?,
    val link: String,
    val active: Boolean?
)
