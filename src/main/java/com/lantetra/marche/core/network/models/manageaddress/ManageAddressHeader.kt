/*
 * Header model pairing a required title Text with an optional Address value.
 */
package com.lantetra.marche.core.network.models.manageaddress

import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ManageAddressHeader(
    val title: Text,
    val value: Address?
)
