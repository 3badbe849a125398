/*
 * Holds the content of a generic alert page read from JSON: a title, hyperlinks, two buttons, text
 * lines, a description, an image and a close icon. Every field is nullable, so any of them may be
 * missing.
 */
package com.lantetra.marche.shared.views.alert.model

import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.core.network.models.helpcenter.HyperLink
import com.lantetra.marche.shared.ui.Iconable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlertPageData(
    val title: Text?,
    val hypertext: List<HyperLink>?,
    val primaryButton: Clickable?,
    val secondaryButton: Clickable?,
    val text: List<String>?,
    val description: String?,
    val image: String?,
    val closeIcon: Iconable?
)
