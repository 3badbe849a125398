/*
 * Pairs an optional title, image and background color string with the color int and image
 * visibility that the listing binding reads.
 */
package com.lantetra.marche.core.network.models.common

import android.graphics.Color
import android.view.View
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OverlyText(
    val title: Text?,
    val image: String?,
    val background: String?
) {
  /**
   * Falls back to transparent when background is null, empty or unparsable, as with "#12".
   */
  val backgroundColor: Int
    get() {
      return try {
        Color.parseColor(background)
      } catch (e: IllegalArgumentException) {
        Color.TRANSPARENT
      } catch (e: IndexOutOfBoundsException) {
        Color.TRANSPARENT
      } catch (e: NullPointerException) {
        Color.TRANSPARENT
      }
    }

  /** The parts under the names the listing binding reads them by. */
  val bgColor: Int
    get() = backgroundColor
  val imageUrl: String?
    get() = image
  val text: Text?
    get() = title
  /**
   * Follows only the image, not the title.
   */
  val visibility: Int
    get() = imageVisibility

  val imageVisibility: Int
    get() {
      return if (image.isNullOrEmpty()) {
        View.GONE
      } else {
        View.VISIBLE
      }
    }
}
