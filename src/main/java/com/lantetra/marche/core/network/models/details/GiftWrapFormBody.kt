/*
 * Request body whose four properties all default to null, so it can be built from any subset.
 */
package com.lantetra.marche.core.network.models.details

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GiftWrapFormBody(
    val includeGiftWrap: Boolean? = null,
    var recipientName: String? = null,
    var senderName: String? = null,
    var message: String? = null,
)
