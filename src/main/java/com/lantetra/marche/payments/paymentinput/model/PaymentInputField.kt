/*
 * Groups the card fields, upiID and the nullable isCardDetailsSave flag, and treats two groups as
 * equal when all six values are equal. equals and hashCode go through the same six properties in
 * the same order, so equal groups always hash alike.
 */
package com.lantetra.marche.payments.paymentinput.model

import com.lantetra.marche.core.network.models.address.FieldValue

class PaymentInputField(
        val cardNumber: FieldValue?,
        val cardValid: FieldValue?,
        val cvv: FieldValue?,
        val nameOnCard: FieldValue?,
        val upiID: FieldValue?,
        val isCardDetailsSave: Boolean?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentInputField) return false

        if (cardNumber != other.cardNumber) return false
        if (cardValid != other.cardValid) return false
        if (cvv != other.cvv) return false
        if (nameOnCard != other.nameOnCard) return false
        if (upiID != other.upiID) return false
        if (isCardDetailsSave != other.isCardDetailsSave) return false

        return true
    }

    override fun hashCode(): Int {
        // A null property adds 0. With only isCardDetailsSave = true set, result stays 0 for five
        // steps and ends at 31 * 0 + 1231 = 1231, the JVM hash of true.
        var result = cardNumber?.hashCode() ?: 0
        result = 31 * result + (cardValid?.hashCode() ?: 0)
        result = 31 * result + (cvv?.hashCode() ?: 0)
        result = 31 * result + (nameOnCard?.hashCode() ?: 0)
        result = 31 * result + (upiID?.hashCode() ?: 0)
        result = 31 * result + (isCardDetailsSave?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PaymentInputField(cardNumber=$cardNumber, cardValid=$cardValid, cvv=$cvv, nameOnCard=$nameOnCard, upiID=$upiID, isCardDetailsSave=$isCardDetailsSave)"
    }
}
