/*
 * A style entry whose isActive flag, read from the JSON key "active", can be changed, with view
 * visibilities for its image and title.
 */
package com.lantetra.marche.core.network.models.common

import android.view.View
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Style(
    @Json(name = "active") var isActive: Boolean,
    val link: String?,
    val image: String,
    val title: Text?,
    val analytics: Analytics?,
    val description: List<String>? = null,
    val id: String? = null
) {
  /**
   * An empty image gives GONE, and image cannot be null.
   */
  fun getImageVisibility() = if (image.isEmpty()) View.GONE else View.VISIBLE

  fun getTitleVisibility() = if (title == null) View.GONE else View.VISIBLE
}
