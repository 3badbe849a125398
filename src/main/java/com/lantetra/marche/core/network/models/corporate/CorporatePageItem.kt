package com.lantetra.marche.core.network.models.corporate

import com.lantetra.marche.core.network.models.home.LayoutContent
import com.squareup.moshi.JsonClass

/**
 * Both properties are non-null. The adapter throws when either key is absent or null.
 */
@JsonClass(generateAdapter = true)
data class CorporatePageItem(
    val layoutType: String,
    val layoutContent: LayoutContent
) {
    /** The layout content under the name the corporate item layout reads it by. */
    val content: LayoutContent
        get() = layoutContent
}
