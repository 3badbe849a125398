/*
 * Turns an untyped map into a FieldValidation; a missing link or errorText becomes the text
 * "null", while a missing valid throws.
 */
package com.lantetra.marche.coupon

import com.lantetra.marche.core.network.models.address.FieldValidation

object CouponValidationParser {

    fun parseValidation(validation: Map<*, *>): FieldValidation {

        val link = validation["link"].toString()
        val valid = validation["valid"] as Boolean
        val errorText = validation["errorText"].toString()

        return FieldValidation(link, valid, errorText)
    }


}
