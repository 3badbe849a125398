/*
 * Holds one help-center feed item: an optional icon string, Content and hyperlink list.
 */
package com.lantetra.marche.core.network.models.helpcenter

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HelpCenterDPItem(
    val icon: String?,
    val content: Content?,
    val hyperlink: List<HyperLink>?,
)
