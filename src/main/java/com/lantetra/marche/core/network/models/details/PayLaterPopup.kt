/*
 * Holds the pay-later popup payload read from JSON. Every field is nullable, so a missing or null
 * key leaves that part empty.
 */
package com.lantetra.marche.core.network.models.details

import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.core.network.models.home.PrimaryButton
import com.lantetra.marche.shared.ui.Iconable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayLaterPopup(
    val icon: String?,
    val closeIcon: Iconable?,
    val title: Text?,
    val cta: PrimaryButton?,
    val feed: List<Step>?,
    val descriptionImage: String?
)
