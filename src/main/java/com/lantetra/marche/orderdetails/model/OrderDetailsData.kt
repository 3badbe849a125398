/*
 * Holds a loaded order details page: header, feed of item rows, footer and an optional
 * call-to-action. It has value equality over all four fields and a visibility the layout can bind
 * for the call-to-action.
 */
package com.lantetra.marche.orderdetails.model

import android.view.View
import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.orderdetails.OrderDetailsItem

class OrderDetailsData(
        val header: OrderDetailsHeader,
        val feed: List<OrderDetailsItem>,
        val footer: OrderDetailsFooter,
        val cta: Clickable?

){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderDetailsData) return false

        if (header != other.header) return false
        if (feed != other.feed) return false
        if (footer != other.footer) return false
        if (cta != other.cta) return false

        return true
    }

    /**
     * Combines the fields with the usual multiplier of 31; a null cta adds 0, which keeps the hash
     * consistent with equals.
     */
    override fun hashCode(): Int {
        var result = header.hashCode()
        result = 31 * result + feed.hashCode()
        result = 31 * result + footer.hashCode()
        result = 31 * result + (cta?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OrderDetailData(header=$header, feed=$feed, footer=$footer, cta=$cta)"
    }
    val ctaVisibility
        get() = if (cta == null) {
            View.GONE
        } else {
            View.VISIBLE
        }
}
