package com.lantetra.marche.core.network.models.helpcenter

import android.view.View
import com.lantetra.marche.core.network.models.common.ClickableWithIcon
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MoreInfo(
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
}
