/*
 * One carousel entry: its type, its URL and optional overlay text.
 */
package com.lantetra.marche.core.network.models.details

import android.view.View.GONE
import android.view.View.VISIBLE
import com.lantetra.marche.core.network.models.common.OverlyText
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarouselItem(
  var type: String,
  var url: String,
  var overlay: OverlyText?
) {

  /**
   * GONE when there is no overlay, VISIBLE otherwise; it is recomputed on each read because
   * overlay is mutable.
   */
  val overlayVisibility: Int
    get() {
      return if (overlay == null) {
        GONE
      } else VISIBLE
    }
}
