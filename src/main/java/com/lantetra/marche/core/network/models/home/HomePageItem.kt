package com.lantetra.marche.core.network.models.home

import com.lantetra.marche.core.network.models.listing.TimerStrip
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomePageItem(
  val index: Int?,
  val layoutType: String,
  val layoutContent: LayoutContent
) {
  /** The layout content under the name the home banner layouts read it by. */
  val content: LayoutContent
    get() = layoutContent

  /**
   * Copies four layoutContent fields and the layoutType into a TimerStrip; index is not carried
   * over.
   */
  fun toTimerStrip() =
      TimerStrip(
          layoutContent.title,
          layoutContent.alignment,
          layoutContent.banner,
          layoutContent.endsIn,
          layoutType
      )
}
