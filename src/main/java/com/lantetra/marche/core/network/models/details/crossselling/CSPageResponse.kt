/*
 * Top-level cross-selling page: an optional title, cross icon and bundle flag, with a list of
 * sections and a call to action that are declared non-null, so a parsed page always carries both.
 */
package com.lantetra.marche.core.network.models.details.crossselling

import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.shared.ui.Iconable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CSPageResponse(val title: Text?,
                          val cross: Iconable?,
                          val containsBundle: Boolean?,
                          val feed: List<CSItemData>,
                          val cta: Clickable)
