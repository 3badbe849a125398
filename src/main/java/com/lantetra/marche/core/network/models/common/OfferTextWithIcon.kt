/*
 * Holds one text line with optional left and right icons, a subtext and its links, and derives
 * from them the color int and view visibilities that layouts bind to.
 */
package com.lantetra.marche.core.network.models.common

import android.graphics.Color
import android.view.View
import com.lantetra.marche.core.network.models.helpcenter.HyperLink
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OfferTextWithIcon(
    val text: String?,
    val color: String?,
    val leftIcon: String?,
    val rightIcon: String?,
    val subtext: String?,
    val hyperTexts: List<HyperLink>?,
    val link: String?
) {
  /**
   * Parses color with Color.parseColor and falls back to black. Null raises NullPointerException,
   * "" raises IndexOutOfBoundsException, and "#12" raises IllegalArgumentException.
   */
  fun getColorValue(): Int {
    return try {
      Color.parseColor(color)
    } catch (e: IllegalArgumentException) {
      Color.BLACK
    } catch (e: IndexOutOfBoundsException) {
      Color.BLACK
    } catch (e: NullPointerException) {
      Color.BLACK
    }
  }

  /**
   * Only null hides an icon, so an empty string still gives VISIBLE. Subtext below differs: ""
   * also gives GONE.
   */
  val leftIconVisibility get() = if (leftIcon == null) View.GONE else View.VISIBLE

  val rightIconVisibility get() = if (rightIcon == null) View.GONE else View.VISIBLE

  val subtextVisibility: Int
    get() {
      return if (subtext.isNullOrEmpty()) {
        View.GONE
      } else {
        View.VISIBLE
      }
    }

  /** Names the offer layouts use: the left icon leads, the right icon trails. */
  val iconUrl: String?
    get() = leftIcon
  val leadIconUrl: String?
    get() = leftIcon
  val trailingIconUrl: String?
    get() = rightIcon
  val trailIconUrl: String?
    get() = rightIcon
  val iconVisibility: Int
    get() = leftIconVisibility
  val leadIconVisibility: Int
    get() = leftIconVisibility
  val trailingIconVisibility: Int
    get() = rightIconVisibility
  val trailIconVisibility: Int
    get() = rightIconVisibility
  /**
   * Parses the color again on every read.
   */
  val textColor: Int
    get() = getColorValue()
  val subtextHighlights: List<HyperLink>?
    get() = hyperTexts
}
