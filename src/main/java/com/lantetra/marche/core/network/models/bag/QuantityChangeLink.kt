/*
 * Holds the add and sub Iconable entries, each nullable.
 */
package com.lantetra.marche.core.network.models.bag

import com.lantetra.marche.shared.ui.Iconable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuantityChangeLink(
  val add: Iconable?,
  val sub: Iconable?
)
