/*
 * Models one line of an order's item feed and, on each read, derives from its nullable fields the
 * values and View visibility flags that a layout binds to. All the visibility getters go through
 * visibilityFor, so a null field maps to View.GONE and a present one to View.VISIBLE.
 */
package com.lantetra.marche.core.network.models.orderdetails

import android.view.View
import com.lantetra.marche.core.network.models.cancellation.CheckBox
import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonClass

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
        val buttonVisibility: Int
                get() = visibilityFor(button)
        val footerVisibility: Int
                get() = visibilityFor(footer)

        fun visibilityFor(view : Any?) = if (view != null) View.VISIBLE else View.GONE

        /**
         * Names the order item layout uses: the name as its title, the status as its subtitle, the
         * price as its info and the mrp's text as its description.
         */
        val title: Text?
                get() = text?.let { Text(it, null) }
        val subtitle: Text?
                get() = status
        val info: Text?
                get() = price
        val description: String?
                get() = mrp?.text
        val checkBox: CheckBox?
                get() = checkbox
        /**
         * GONE both when footer is null and when the footer has no rating.
         */
        val ratingVisibility: Int
                get() = visibilityFor(footer?.rating)

        /**
         * Uses the CheckBox that is passed in rather than the checkbox field, so the caller
         * decides which one sets the visibility.
         */
        fun getCheckBoxVisibility(checkBox: CheckBox?) = visibilityFor(checkBox)

}
