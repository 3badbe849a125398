package com.lantetra.marche.core.network.models

import android.graphics.Color
import com.squareup.moshi.JsonClass

/**
 * Wrapper class housing color info and text message
 */
@JsonClass(generateAdapter = true)
data class UserInfoText(private var text: String?, private val color: String?) {

  fun getColorString(): String? {
    return color
  }

  /**
   * Parse failures that show up as IllegalArgumentException, IndexOutOfBoundsException or
   * NullPointerException yield Color.BLACK; any other exception is rethrown.
   */
  fun getColor(): Int {
    return try {
      Color.parseColor(color)
    } catch (ex: Exception) {
      when (ex) {
        is IllegalArgumentException -> Color.BLACK
        is IndexOutOfBoundsException -> Color.BLACK
        is NullPointerException -> Color.BLACK
        else -> throw ex
      }
    }
  }

  /** The parsed colour under the name the input field layout reads it by. */
  fun getColorInt(): Int = getColor()

  fun getText(): String? {
    return text
  }

  fun setText(txt: String?) {
    text = txt
  }
}
