package com.lantetra.marche.core.network.models.payments

import com.squareup.moshi.JsonClass

/**
 * Every field defaults to null. The var fields can be filled in after construction.
 */
@JsonClass(generateAdapter = true)
data class PaymentDetails(val pg: String? = null, val bankcode: String? = null,
                          var ccnum: String? = null, val ccname: String? = null, var ccexpmon: String? = null,
                          var ccexpyr: String? = null, var ccvv: String? = null,
                          var store_card: String? = null, var card_name: String? = null,
                          var vpa: String? = null)
