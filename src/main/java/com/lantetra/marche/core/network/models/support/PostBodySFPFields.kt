/*
 * Holds the optional contact details and object names sent in a post body.
 */
package com.lantetra.marche.core.network.models.support

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostBodySFPFields(
    val description: String?,
    val mobile: String?,
    val name: String?,
    val email: String?,
    val objectNames: List<String>?,
)
