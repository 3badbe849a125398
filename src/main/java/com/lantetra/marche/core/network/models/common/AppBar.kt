/*
 * Holds the back button and action icons of an app bar, each with a default.
 */
package com.lantetra.marche.core.network.models.common

import com.lantetra.marche.core.router.BackPressedRoute
import com.lantetra.marche.shared.ui.Iconable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppBar(
    val backButton: Iconable = Iconable("", BackPressedRoute.create()),
    val action: List<Iconable> = ArrayList()
)
