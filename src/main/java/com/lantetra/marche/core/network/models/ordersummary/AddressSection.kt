/*
 * Groups an address with its header text and button, plus an optional, replaceable billing footer;
 * only billingAddress is mutable.
 */
package com.lantetra.marche.core.network.models.ordersummary

import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressSection(
    val address: Address,
    val header: Text,
    val button: Clickable,
    var billingAddress: AddressSectionFooter?
)
