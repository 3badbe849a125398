/*
 * Models one action on the checkout status screen: its required display text, plus an optional
 * link and subscript.
 */
package com.lantetra.marche.core.network.models.checkoutstatus

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CSPAction(
        val text: String,
        val link: String?,
        val subscript: String?
)
