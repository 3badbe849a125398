/*
 * Holds a user-info page with a required title, an optional cta and a required list of input
 * fields.
 */
package com.lantetra.marche.core.network.models

import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserInfoPageResponse(
val title: Text,
val cta: Clickable?,
val feed: List<UserInfoInputField>,
)
