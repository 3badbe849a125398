/*
 * Moshi-parsed wishlist header whose private nullable text is read only through getText.
 */
package com.lantetra.marche.core.network.models.wishlist

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WishListHeader(
  private val text: String?
) {
  fun getText(): String? {
    return text
  }
}
