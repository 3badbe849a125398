/*
 * Groups a titled section of AddOnItem variants with an optional suffix icon; every property is
 * nullable and read-only.
 */
package com.lantetra.marche.core.network.models.details

import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.shared.ui.Iconable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddsOn(val title: Text?,
                  val suffixIcon: Iconable?,
                  val variants: List<AddOnItem>?) {
    companion object
}
