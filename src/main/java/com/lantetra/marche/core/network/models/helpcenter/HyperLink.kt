/*
 * Link span data with required start and end offsets, plus an optional index, link, font style and
 * colour string.
 */
package com.lantetra.marche.core.network.models.helpcenter

import android.graphics.Color
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HyperLink(
  val index: Int?,
  val start: Int,
  val end: Int,
  val link: String?,
  val fontStyle: String?,
  val color: String?
){
  val parsedColor: Int
    get(){
      // Black is the fallback whenever color is null or cannot be parsed. For example, "#FF0000"
      // gives red, while "red-ish" gives black.
      var colorInt = Color.BLACK
      try {
        colorInt = Color.parseColor(color)
      } catch (e: IllegalArgumentException) {
        // ignored
      } catch (e: IndexOutOfBoundsException) {
        // ignored
      } catch (e: NullPointerException) {
        // ignored
      }
      return colorInt
    }
}
