/*
 * Moshi-parsed wishlist entry whose private fields are read through getters. Id, image, icon and
 * button are non-null, so the generated adapter rejects JSON lacking any of them, while text,
 * price, mrp and link may be null.
 */
package com.lantetra.marche.core.network.models.wishlist

import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.shared.ui.Iconable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WishListItem(
  private val id: String,
  private val image: String,
  private val text: String?,
  private val price: Text?,
  private val mrp: Text?,
  private val icon: Iconable,
  private val link: String?,
  private val button: Clickable
) {
  fun getButton(): Clickable {
    return button
  }

  fun getIcon(): Iconable {
    return icon
  }

  fun getId(): String {
    return id
  }

  fun getImage(): String {
    return image
  }

  fun getLink(): String? {
    return link
  }

  fun getMrp(): Text? {
    return mrp
  }

  fun getPrice(): Text? {
    return price
  }

  fun getText(): String? {
    return text
  }

  /** The link under the name the wishlist item layout reads it by. */
  fun getRoute(): String? {
    // Returns the same field as getLink, so both names always see one value.
    return link
  }
}
