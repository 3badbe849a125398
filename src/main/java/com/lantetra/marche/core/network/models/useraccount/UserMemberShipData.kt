/*
 * Moshi-parsed membership block where every part may be null. The get...Visibility helpers map a
 * null part to View.GONE and a present one to View.VISIBLE, so a layout can hide whatever the
 * response omitted.
 */
package com.lantetra.marche.core.network.models.useraccount

import android.view.View
import com.lantetra.marche.core.network.models.common.Background
import com.lantetra.marche.core.network.models.common.Clickable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserMemberShipData(
  val header: MemberHeader?,
  val details: MemberDetail?,
  val cta: Clickable?,
  val background: Background?,
) {
  fun getCtaVisibility() = if (cta != null) View.VISIBLE else View.GONE
  fun getDetailsVisibility() = if (details != null) View.VISIBLE else View.GONE
  fun getHeaderVisibility() = if (header != null) View.VISIBLE else View.GONE

  /** Names the account layout uses for the membership parts. */
  val memberHeader: MemberHeader?
    get() = header
  val memberDetail: MemberDetail?
    get() = details
  val ctaButton: Clickable?
    get() = cta
  /**
   * Falls back to View.GONE when details is null, else uses the value details reports as
   * titleVisibility.
   */
  fun getDetailsTitleVisibility() = details?.titleVisibility ?: View.GONE
}
