/*
 * Holds the nullable content of a payment processing screen, mapped from JSON through its
 * constructor fields only. warning is a computed alias of warningText, so the adapter neither
 * reads nor writes it.
 */
package com.lantetra.marche.core.network.models.payments

import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter =  true)
data class PaymentProcessingResponse(val pageTitle: String?,
                                     val title: Text?,
                                     val description: Text?,
                                     val warningText: Text?,
                                     val timer: Int?,
                                     val counterSecond: Int?) {
    /** The warning text under the name the processing layout reads it by. */
    val warning: Text?
        get() = warningText
}
