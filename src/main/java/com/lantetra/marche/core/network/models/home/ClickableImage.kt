/*
 * Holds a clickable home image's texts, link, icon and button, and maps each null part to
 * View.GONE for layout binding.
 */
package com.lantetra.marche.core.network.models.home

import android.view.View
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClickableImage(
  val subtitle: Text?,
  val title: Text?,
  val link: String?,
  val icon: String?,
  val button: PrimaryButton?
) {
  fun getButtonVisibility() = if (button == null) View.GONE else View.VISIBLE
  fun getTitleVisibility() = if (title == null) View.GONE else View.VISIBLE
  fun getSubtitleVisibility() = if (subtitle == null) View.GONE else View.VISIBLE
  /**
   * Text visibility follows only the title, so a subtitle on its own still gives GONE.
   */
  fun getTextVisibility() = getTitleVisibility()
}
