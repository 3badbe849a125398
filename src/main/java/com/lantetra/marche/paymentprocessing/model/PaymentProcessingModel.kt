/*
 * Holds the state of the payment-processing screen: the server response, an error and the seconds
 * left. It uses value equality over all three fields.
 */
package com.lantetra.marche.paymentprocessing.model

import com.lantetra.marche.core.network.models.payments.PaymentProcessingResponse
import com.lantetra.marche.shared.ui.ErrorModel

/**
 * availableTime defaults to 10*60 = 600.
 */
class PaymentProcessingModel(var data: PaymentProcessingResponse? = null, var error: ErrorModel? = null, var availableTime: Int = 10*60) {
    /**
     * The view model's name for [data].
     */
    var response: PaymentProcessingResponse?
        get() = data
        set(value) {
            data = value
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentProcessingModel) return false

        // Two models are equal only when data, error and availableTime all match. This is
        // consistent with hashCode.
        if (data != other.data) return false
        if (error != other.error) return false
        if (availableTime != other.availableTime) return false

        return true
    }

    override fun hashCode(): Int {
        // A null data or error adds 0. The standard 31-multiplier fold then mixes in each later
        // field.
        var result = data?.hashCode() ?: 0
        result = 31 * result + (error?.hashCode() ?: 0)
        result = 31 * result + availableTime
        return result
    }

    override fun toString(): String {
        return "PaymentProcessingModel(data=$data, error=$error, availableTime=$availableTime)"
    }

}
