/*
 * Moshi model of the navigation menu response, whose feed lists the menu items.
 */
package com.lantetra.marche.core.network.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NavigationMenuResponse(
    val feed: List<NavigationMenuItem>
)
