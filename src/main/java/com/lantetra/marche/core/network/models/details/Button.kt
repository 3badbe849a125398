package com.lantetra.marche.core.network.models.details

import com.lantetra.marche.core.network.models.common.Background
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonClass

/**
 * Every field is nullable, so any subset of keys, including none, parses into a Button.
 */
@JsonClass(generateAdapter = true)
data class Button(
  val title: Text?,
  val background: Background?,
  val link: String?,
  val icon: String?,
  val buttonLayout: String?
) {
  /** The title, icon and link under the names the bindings read them by. */
  val text: Text?
    get() = title
  val iconUrl: String?
    get() = icon
  val actionUrl: String?
    get() = link
}
