package com.lantetra.marche.core.network.models.helpcenter

import android.view.View
import com.lantetra.marche.core.network.models.common.ClickableWithIcon
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MoreInfo(
  @get:JvmName("getTitleWithIcon")
  val title: ClickableWithIcon?,
  val text: String?,
  val subText: String?,
  val contactDetails: List<TextWithHyperLink>?
) {
  /**
   * Title shows only when it carries an icon. A null title or an iconless one gives GONE.
   */
  val titleVisibility: Int
    get(){
      return if (title?.icon != null) {
        View.VISIBLE
      }else{
        View.GONE
      }
    }

  /**
   * Names the more-info layout uses: the title with its icon is the cta, the text the title and
   * the sub text the subtitle.
   */
  val cta: ClickableWithIcon?
    get() = title
  @get:JvmName("getTitle")
  val titleText: String?
    get() = text
  val subtitle: String?
    get() = subText
  val iconVisibility: Int
    get() = titleVisibility
}
