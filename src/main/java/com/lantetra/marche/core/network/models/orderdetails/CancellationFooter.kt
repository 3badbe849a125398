/*
 * Holds a cancellation footer's optional title and hyperlink list, with a Moshi adapter generated
 * for reading it from JSON.
 */
package com.lantetra.marche.core.network.models.orderdetails

import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.core.network.models.helpcenter.HyperLink
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CancellationFooter(
    val title: Text?,
    val hyperlink : List<HyperLink>?
)
