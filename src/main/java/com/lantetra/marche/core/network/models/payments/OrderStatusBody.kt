/*
 * Request body with one optional tracking identifier, sent under the key tracking_id.
 */
package com.lantetra.marche.core.network.models.payments

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderStatusBody(val tracking_id: String?)
