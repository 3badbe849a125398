/*
 * One bottom-sheet entry in which every property is nullable, so a missing JSON key leaves null.
 */
package com.lantetra.marche.core.network.models.support

import com.lantetra.marche.core.network.models.common.Clickable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OLPBottomSheetItem(
    val id: TextValue?,
    val date: String?,
    val totalAmount: TextValue?,
    val button: Clickable?
)
