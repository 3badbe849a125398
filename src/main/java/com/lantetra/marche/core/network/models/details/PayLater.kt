/*
 * Holds the pay later entry: an optional Text title plus optional link and icon strings.
 */
package com.lantetra.marche.core.network.models.details

import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayLater(
    val title: Text?,
    val link: String?,
    val suffixIcon: String?,
    val icon: String?
)
