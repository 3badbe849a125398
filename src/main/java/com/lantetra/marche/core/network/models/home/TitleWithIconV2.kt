/*
 * Pairs an optional title text with an optional icon for one list row.
 */
package com.lantetra.marche.core.network.models.home

import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.shared.ui.Iconable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TitleWithIconV2(
    val title: Text?,
    val icon: Iconable?,
)
