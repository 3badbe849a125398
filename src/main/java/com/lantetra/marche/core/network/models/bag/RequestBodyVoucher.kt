/*
 * Carries a voucher code and pin, both nullable strings.
 */
package com.lantetra.marche.core.network.models.bag

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestBodyVoucher(

  val voucherCode: String?,
  val voucherPin: String?
)
