/*
 * Carries a cancellation body footer from JSON: two texts, a string feed, a cancel button and a
 * mutable index that defaults to null.
 */
package com.lantetra.marche.core.network.models.cancellation

import com.lantetra.marche.core.network.models.common.ClickableWithIcon
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CancellationBodyFooter (
    val text: Text?,
    val subtext: Text?,
    var activeIndex: Int? = null,
    val feed: List<String>?,
    val cancelButton: ClickableWithIcon?)
