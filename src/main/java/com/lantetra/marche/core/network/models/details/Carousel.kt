/*
 * Holds a carousel's layout, its item feed, optional video, wishlist and share icons, and a
 * mutable scroll position.
 */
package com.lantetra.marche.core.network.models.details

import com.lantetra.marche.shared.ui.Iconable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Carousel(
  val layout: String,
  val feed: List<CarouselItem>,
  val video: Iconable?,
  val wishlist: Iconable?,
  val share: Iconable?,
  var scrollTo: Int?
)
