/*
 * Holds an error payload read from JSON by ErrorJsonAdapter; every field is nullable and defaults
 * to null, so any key may be absent.
 */
package com.lantetra.marche.core.network.models.common

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Error(
    val id: String? = null,
    val code: String? = null,
    val title: String? = null,
    val image: String? = null,
    val description: String? = null,
    val status: String? = null,
    val parameter: String? = null,
    val cta: Clickable? = null,
    val layoutType : String? = null,
    val buttons : List<ClickableIconText>? = null
)
