/*
 * Holds a payment selection page read from JSON. getVisibility maps any non-null argument to
 * View.VISIBLE and null to View.GONE; for example, getVisibility(viewMore) gives GONE when
 * viewMore is null.
 */
package com.lantetra.marche.core.network.models.payments

import android.view.View
import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentsSelectionContent(val title: Text?,
                                    val feed: List<Payment>?,
                                    val pageHeading: String?,
                                    var viewMore: Clickable?)  {

  fun getVisibility(data: Any?) = if (data != null) View.VISIBLE else View.GONE

}
