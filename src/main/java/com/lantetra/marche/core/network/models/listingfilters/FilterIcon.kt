/*
 * Holds one filter icon: an active flag plus icon and link strings.
 */
package com.lantetra.marche.core.network.models.listingfilters

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FilterIcon(
    val active : Boolean,
    val icon : String,
    val link : String
)
