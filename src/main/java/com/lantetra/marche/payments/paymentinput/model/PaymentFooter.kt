/*
 * Pairs two optional clickables, compares them by value and turns ctaSecondary into an Android
 * view visibility constant.
 */
package com.lantetra.marche.payments.paymentinput.model

import android.view.View
import com.lantetra.marche.core.network.models.common.Clickable

class PaymentFooter(val ctaSecondary: Clickable?, val cta: Clickable?) {
    /**
     * Only ctaSecondary is checked: null gives View.GONE, so the view takes no layout space, and
     * anything else gives View.VISIBLE.
     */
    fun getCtaSecondaryVisibility() : Int = if (ctaSecondary==null) View.GONE else View.VISIBLE

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentFooter) return false

        if (ctaSecondary != other.ctaSecondary) return false
        if (cta != other.cta) return false

        return true
    }

    override fun hashCode(): Int {
        var result = ctaSecondary?.hashCode() ?: 0
        result = 31 * result + (cta?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PaymentFooter(ctaSecondary=$ctaSecondary, cta=$cta)"
    }
}
