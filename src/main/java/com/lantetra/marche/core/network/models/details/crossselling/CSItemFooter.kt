/*
 * Footer of a cross-selling section: a title, price, mrp and a right button, all optional.
 */
package com.lantetra.marche.core.network.models.details.crossselling

import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CSItemFooter(
        val title: Text?,
        val price: Text?,
        val mrp: Text?,
        val rightButton: Clickable?
)
