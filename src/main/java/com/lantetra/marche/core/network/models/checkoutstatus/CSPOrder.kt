/*
 * Holds an order block parsed from JSON: optional text, a required list of labeled values, and a
 * mutable optional action.
 */
package com.lantetra.marche.core.network.models.checkoutstatus

import com.lantetra.marche.core.network.models.common.ClickableIconText
import com.lantetra.marche.core.network.models.common.LabeledValue
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CSPOrder(
        val text: String?,
        val feed: List<LabeledValue>,
        var action: ClickableIconText?
)
