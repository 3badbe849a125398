/*
 * Groups membership plans, perks and an optional call to action for display.
 */
package com.lantetra.marche.core.network.models.bag

import android.view.View
import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.common.LabeledValue
import com.lantetra.marche.core.network.models.membership.MemberPlans
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MemberShipSubModelData(
  val plans: MemberPlans?,
  val perks: List<LabeledValue>?,
  val cta: Clickable?
) {
  /**
   * Recomputed on each read: GONE when cta is null, VISIBLE otherwise. It is not a constructor
   * parameter, so the adapter ignores it.
   */
  val ctaVisibility: Int
    get() = if (cta == null) View.GONE else View.VISIBLE
}
