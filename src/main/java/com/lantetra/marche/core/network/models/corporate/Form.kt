/*
 * Moshi-serialized corporate enquiry form whose six optional string fields all default to empty
 * strings.
 */
package com.lantetra.marche.core.network.models.corporate

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Form(
    var name: String? = "",
    var mobile: String? = "",
    var email: String? = "",
    var companyName:String? = "",
    var quantity:String? ="",
    var query:String? ="",
)
