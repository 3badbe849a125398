/*
 * One selectable option with its button, its label and a mutable validity flag that defaults to
 * false.
 */
package com.lantetra.marche.core.network.models.support

import com.lantetra.marche.core.network.models.common.ClickableWithIcon
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SFPOption(
    val button: ClickableWithIcon,
    val text: String,
    var valid: Boolean? = false
)
