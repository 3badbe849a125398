package com.lantetra.marche.core.network.models.details

import com.lantetra.marche.core.network.models.categories.Item
import com.lantetra.marche.core.network.models.common.BannerWithLayout
import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.shared.ui.Iconable
import com.squareup.moshi.JsonClass

/**
 * Every field is optional, so an empty object parses to a popup whose fields are all null.
 */
@JsonClass(generateAdapter = true)
data class LanyardPopup(
    val closeIcon: Iconable?,
    val title: Text?,
    val description: Text?,
    val feed: List<Item>?,
    val banner: BannerWithLayout?,
    val cta: Button?
) {
    /** The cta and close icon under the names the popup layout reads them by. */
    val button: Button?
        get() = cta
    val iconImage: Iconable?
        get() = closeIcon
}
