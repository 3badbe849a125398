/*
 * Holds a banner's image and link, and imageUrl returns image unchanged.
 */
package com.lantetra.marche.core.network.models.home

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Banner(
    val image: String?,
    val link: String?
) {
    val imageUrl: String?
        get() = image
}
