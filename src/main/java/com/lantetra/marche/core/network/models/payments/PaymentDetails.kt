/*
 * Payment request fields, all nullable strings that default to null. storeCard and cardName map to
 * the keys store_card and card_name, and several fields are var so callers can fill them in after
 * construction.
 */
package com.lantetra.marche.core.network.models.payments

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentDetails(val pg: String? = null, val bankcode: String? = null,
                          var ccnum: String? = null, val ccname: String? = null, var ccexpmon: String? = null,
                          var ccexpyr: String? = null, var ccvv: String? = null,
                          @Json(name = "store_card") var storeCard: String? = null,
                          @Json(name = "card_name") var cardName: String? = null,
                          var vpa: String? = null)
