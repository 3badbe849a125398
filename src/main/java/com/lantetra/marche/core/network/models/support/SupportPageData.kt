/*
 * Holds the support page content. Every property is nullable, so the generated adapter accepts an
 * object with any of these keys missing or null.
 */
package com.lantetra.marche.core.network.models.support

import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.core.network.models.helpcenter.TextWithHyperLink
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SupportPageData(
    val text: String?,
    val subscriptV2: TextWithHyperLink?,
    val subtitle: Text?,
    val formTitle: String?,
    val fields: SFPFields?,
    val description: String?,
    val cta: Clickable?
)
