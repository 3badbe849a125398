/*
 * Holds a feedback block for the help-center detail page: optional title text and optional left
 * and right Clickable buttons.
 */
package com.lantetra.marche.core.network.models.helpcenter

import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HelpCenterFeedBack(
    val title: Text?,
    val leftButton: Clickable?,
    val rightButton: Clickable?
)
