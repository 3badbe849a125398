/*
 * Holds the footer section of an order details page: a price table, shipping and payment texts,
 * and optional cancellation, order operation and invoice controls. Three derived properties turn
 * the presence of each optional control into a View visibility for the layout. equals, hashCode
 * and toString cover all seven fields.
 */
package com.lantetra.marche.orderdetails.model

import android.view.View
import com.lantetra.marche.core.network.models.bag.Table
import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.home.PrimaryButton
import com.lantetra.marche.core.network.models.orderdetails.CancellationFooter
import com.lantetra.marche.core.network.models.orderdetails.OrderDetailsText

/**
 * Every field defaults to null, so an empty footer is allowed. Four fields are var and can be set
 * after construction, which also changes the results of equals and hashCode.
 */
class OrderDetailsFooter(
        val costing: Table? = null,
        var cta: Clickable? = null,
        val shipping: OrderDetailsText? = null,
        val payment: OrderDetailsText? = null,
        var cancellationFooter: CancellationFooter? = null,
        var orderOperationButton: Clickable? = null,
        var invoiceButton: PrimaryButton? = null
){
    /**
     * Read on every access, so a button set later shows on the next read: null gives GONE,
     * anything else VISIBLE.
     */
    val orderOperationVisibility: Int get() = if (orderOperationButton == null) View.GONE else View.VISIBLE
    val cancellationVisibility: Int get() = if (cancellationFooter == null) View.GONE else View.VISIBLE
    val invoiceVisibility: Int get() = if (invoiceButton == null) View.GONE else View.VISIBLE


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderDetailsFooter) return false

        if (costing != other.costing) return false
        if (cta != other.cta) return false
        if (shipping != other.shipping) return false
        if (payment != other.payment) return false
        if (cancellationFooter != other.cancellationFooter) return false
        if (orderOperationButton != other.orderOperationButton) return false
        if (invoiceButton != other.invoiceButton) return false

        return true
    }

    override fun hashCode(): Int {
        // Each null field adds 0, matching equals, which treats two nulls as equal.
        var result = costing?.hashCode() ?: 0
        result = 31 * result + (cta?.hashCode() ?: 0)
        result = 31 * result + (shipping?.hashCode() ?: 0)
        result = 31 * result + (payment?.hashCode() ?: 0)
        result = 31 * result + (cancellationFooter?.hashCode() ?: 0)
        result = 31 * result + (orderOperationButton?.hashCode() ?: 0)
        result = 31 * result + (invoiceButton?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OrderDetailsFooter(costing=$costing, cta=$cta, shipping=$shipping, payment=$payment, cancellationFooter=$cancellationFooter, orderOperationButton=$orderOperationButton, invoiceButton=$invoiceButton)"
    }
}
