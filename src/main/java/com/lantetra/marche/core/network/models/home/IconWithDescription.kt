/*
 * Holds a description and title with an icon name and a colour string, and gives the parsed colour
 * and the icon visibility for layout binding.
 */
package com.lantetra.marche.core.network.models.home

import android.graphics.Color
import android.view.View
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IconWithDescription(
  val description: String?,
  val color: String?,
  val icon: String?,
  val title: String?
) {
  /**
   * Null, empty or unknown colour strings fall back to Color.BLACK instead of throwing.
   */
  fun getColorInt() =
      try {
        Color.parseColor(color)
      } catch (ex: IllegalArgumentException) {
        Color.BLACK
      } catch (ex: IndexOutOfBoundsException) {
        Color.BLACK
      } catch (ex: NullPointerException) {
        Color.BLACK
      }

  fun getIconVisibility() = if (icon == null) View.GONE else View.VISIBLE
}
