/*
 * Help-center header payload; text is required, while subtext and layout are optional.
 */
package com.lantetra.marche.core.network.models.helpcenter

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HelpCenterHeader(
  val text: String,
  val subtext: String?,
  val layout: String?
)
