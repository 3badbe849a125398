/*
 * Holds the parameters of a payment request as one flat set of optional strings plus the
 * credAppPresent flag, with JSON keys that match the property names as written.
 */
package com.lantetra.marche.core.network.models.payments

import com.squareup.moshi.JsonClass

/**
 * Because generateAdapter is set, Moshi builds the JSON adapter for this class from the
 * annotation, and since every property is nullable, any key may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class PaymentParameters(
    val instrument_id: String?,
    val instrument_type: String?,
    val device_type: String?,
    val key: String?,
    val amount: String?,
    val productinfo: String?,
    val firstname: String?,
    val email: String?,
    val txnid: String?,
    val furl: String?,
    val surl: String?,
    val hash: String?,
    val pg: String?,
    val bankcode: String?,
    val ccnum: String?,
    val ccname: String?,
    val ccexpmon: String?,
    val ccexpyr: String?,
    val ccvv: String?,
    val store_card: String?,
    val card_name: String?,
    val user_credentials: String?,
    val phone: String?,
    val query: String?,
    val requestUrl: String?,
    val udf1: String?,
    val udf2: String?,
    val udf3: String?,
    val udf4: String?,
    val udf5: String?,
    val redirect: String?,

    val mid: String?,
    val txnToken: String?,
    val callbackUrl: String?,
    val orderId: String?,
    val trackingId: String?,
    val intent: String?,
    val credAppPresent : Boolean?
)
