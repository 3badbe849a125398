/*
 * Pairs a required title Text with an optional feed of Address entries, which a generated Moshi
 * adapter reads and writes.
 */
package com.lantetra.marche.core.network.models.manageaddress

import com.lantetra.marche.core.network.models.common.Style
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ManageAddressBody(
    val title: Text,
    val feed: List<Address>?
)
