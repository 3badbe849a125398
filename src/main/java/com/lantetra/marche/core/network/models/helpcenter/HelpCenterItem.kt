/*
 * A help-center row whose derived visibility values hide the text or subtext view when that string
 * is null or empty.
 */
package com.lantetra.marche.core.network.models.helpcenter

import android.view.View
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HelpCenterItem(
  val text: String?,
  val subtext: String?,
  val link: String?
) {
  val subtextVisibility: Int
    get(){
      // For example, a subtext of "" or null gives GONE, and "x" gives VISIBLE.
      return if (subtext == null || subtext.isEmpty()) {
        View.GONE
      }else{
        View.VISIBLE
      }
    }

  val textVisibility: Int
    get(){
      return if (text == null || text.isEmpty()) {
        View.GONE
      }else{
        View.VISIBLE
      }
    }
}
