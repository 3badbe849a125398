/*
 * Groups optional text, header, body and cta values, each nullable, which a generated Moshi
 * adapter reads and writes.
 */
package com.lantetra.marche.core.network.models.manageaddress

import com.lantetra.marche.core.network.models.common.Clickable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressContent(
    val text: String?,
    val header: ManageAddressHeader?,
    val body: ManageAddressBody?,
    val cta: Clickable?
)
