/*
 * Holds one feed entry's text, icon, link and optional prefix icon, all nullable and reassignable.
 */
package com.lantetra.marche.core.network.models.useraccount

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClickableTextWithIcons(
    var text: String?,
    var icon: String?,
    var link: String?,
    var prefixIcon: PrefixIcon?
)
