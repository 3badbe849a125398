/*
 * Mutable address model for Moshi; updateFrom patches it from a map, where a missing or null key
 * keeps the current value.
 */
package com.lantetra.marche.core.network.models.ordersummary

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Address(var name: String?, var fullAddress: String?, var mobile: String?) {

    fun updateFrom(content: Map<String, Any?>) {

        name = content["name"] as String? ?: name
        fullAddress = content["fullAddress"] as String? ?: fullAddress
        mobile = content["mobile"] as String? ?: mobile

    }

}
