/*
 * Holds the state of a payment details page: an error model, titles, a payment type, an input
 * field, a list of Payment entries and a footer. Two instances are equal when all eight properties
 * are equal. equals, hashCode and toString all go through the properties in the order they are
 * declared. Because every property is a var, changing one after the object is stored in a
 * hash-based collection changes its hash.
 */
package com.lantetra.marche.payments.paymentinput.model

import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.core.network.models.payments.Payment
import com.lantetra.marche.shared.ui.ErrorModel

/**
 * codText defaults to an empty ArrayList, not null, and the two are not equal: null adds 0 to the
 * hash while an empty list adds 1.
 */
class PaymentDetailsPageModel(
        var error: ErrorModel = ErrorModel(),
        var pageTitle: String? = null,
        var title: Text? = null,
        var subtitle: Text? = null,
        var paymentType: String? = null,
        var paymentInputField: PaymentInputField? = null,
        var codText: List<Payment>? = ArrayList(),
        var footer: PaymentFooter? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentDetailsPageModel) return false

        if (error != other.error) return false
        if (pageTitle != other.pageTitle) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (paymentType != other.paymentType) return false
        if (paymentInputField != other.paymentInputField) return false
        if (codText != other.codText) return false
        if (footer != other.footer) return false

        return true
    }

    override fun hashCode(): Int {
        // error is non-null and seeds the hash; each later property is folded in as 31 times the
        // running result plus its hash, with 0 for null.
        var result = error.hashCode()
        result = 31 * result + (pageTitle?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (paymentType?.hashCode() ?: 0)
        result = 31 * result + (paymentInputField?.hashCode() ?: 0)
        result = 31 * result + (codText?.hashCode() ?: 0)
        result = 31 * result + (footer?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PaymentDetailsPageModel(error=$error, pageTitle=$pageTitle, title=$title, subtitle=$subtitle, paymentType=$paymentType, paymentInputField=$paymentInputField, codText=$codText, footer=$footer)"
    }
}
