/*
 * Holds the home page feed, a background colour string and an optional floating action button, and
 * derives the colour and the visibilities the layout binds.
 */
package com.lantetra.marche.core.network.models.home

import android.graphics.Color
import android.view.View
import com.lantetra.marche.shared.ui.Iconable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomePageDataModel(
    val feed: List<HomePageItem>?,
    val background: String?,
    val floatingActionButton: Iconable?
) {
  fun getFloatingActionButtonVisibility(): Int {
    return if (floatingActionButton != null) View.VISIBLE else View.GONE
  }

  /**
   * Always the opposite of getFloatingActionButtonVisibility.
   */
  val floatingActionButtonInverseVisibility: Int
    get() {
      return if (floatingActionButton != null) View.GONE else View.VISIBLE
    }

  val backgroundColor: Int
    get() {
      // Null, empty or unparseable input yields 0, which is fully transparent; "#FF0000" gives
      // 0xFFFF0000.
      return try {
        Color.parseColor(background)
      } catch (ex: IllegalArgumentException) {
        0
      } catch (ex: IndexOutOfBoundsException) {
        0
      } catch (ex: NullPointerException) {
        0
      }
    }
}
