/*
 * Holds a background, icon, text and hyperlink list, all nullable, so a key absent from the JSON
 * leaves null.
 */
package com.lantetra.marche.core.network.models.bag

import com.lantetra.marche.core.network.models.common.Background
import com.lantetra.marche.core.network.models.helpcenter.HyperLink
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FreebieReminder(
  val background: Background?,
  val icon: String?,
  val text: String?,
  val hyperText: List<HyperLink>?

)
