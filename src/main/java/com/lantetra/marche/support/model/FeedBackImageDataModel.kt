/*
 * Holds the feedback image-picker state: picked images keyed by string, an optional warning, and
 * an upload button whose default link carries the SELECT action.
 */
package com.lantetra.marche.support.model

import android.view.View
import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.main.model.ActionExtraKey
import com.lantetra.marche.main.model.ActionType

data class FeedBackImageDataModel constructor(
    var userSelectedImages: MutableMap<String, ImageFile>? = null,
    var warningText: String? = null,
    var cta: Clickable = Clickable(
        "UPLOAD IMAGES",
        "/fn/?${ActionExtraKey.ACTION.value}=${ActionType.SELECT.value}",
        null
    )
) {
    /**
     * GONE for a null or empty map.
     */
    val userImagesVisibility get() = if (userSelectedImages.isNullOrEmpty()) View.GONE else View.VISIBLE
}
