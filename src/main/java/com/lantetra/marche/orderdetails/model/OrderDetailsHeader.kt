/*
 * Holds the order details header's text and optional subtitle, comparing and hashing by both.
 */
package com.lantetra.marche.orderdetails.model

import com.lantetra.marche.core.network.models.common.Text

/**
 * Both fields are optional, so a header with neither is valid.
 */
class OrderDetailsHeader(
        val text: String? = null,
        val subtitle: Text? = null )
{
    /** The text under the name the order detail layout reads it by. */
    val title: String?
        get() = text

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderDetailsHeader) return false

        if (text != other.text) return false
        if (subtitle != other.subtitle) return false

        return true
    }

    override fun hashCode(): Int {
        // A null text seeds the hash with 0, so headers with null text and equal subtitles hash
        // alike.
        var result = text?.hashCode() ?: 0
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OrderDetailsHeader(text=$text, subtitle=$subtitle)"
    }
}
