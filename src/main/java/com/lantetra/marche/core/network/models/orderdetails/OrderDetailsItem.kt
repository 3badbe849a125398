package com.lantetra.marche.core.network.models.orderdetails

import android.view.View
import com.lantetra.marche.core.network.models.cancellation.CheckBox
import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonClass

/**
 * checkbox is the only var, so it can be replaced after parsing; every other field is fixed.
 */
@JsonClass(generateAdapter = true)
data class OrderDetailsItem(
        val id: String?,
        val image: String?,
        val text : String?,
        val price : Text?,
        val mrp : Text?,
        val link: String?,
        val button: Clickable?,
        val status: Text?,
        val footer: FooterModel?,
        var checkbox: CheckBox?
) {
        /**
         * Recomputed on every read.
         */
        val buttonVisibility: Int
                get() = visibilityFor(button)
        val footerVisibility: Int
                get() = visibilityFor(footer)

        /**
         * Null gives GONE, which hides the view and frees its layout space; any non-null value
         * gives VISIBLE.
         */
        fun visibilityFor(view : Any?) = if (view != null) View.VISIBLE else View.GONE

}
