/*
 * Holds a checkout-status note: an optional title text, background and icon, each nullable so any
 * may be absent.
 */
package com.lantetra.marche.core.network.models.checkoutstatus

import com.lantetra.marche.core.network.models.common.Background
import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.shared.ui.Iconable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Note(
    val title: Text?,
    val background: Background?,
    val icon: Iconable?
)
