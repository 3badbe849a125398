/*
 * Holds two strings, value and out, each empty unless given.
 */
package com.lantetra.marche.core.network.models.bag

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VoucherCodeField(
    val value:String = "",
    var out: String = ""
)
