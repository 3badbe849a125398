/*
 * Holds a coupon header with an optional title and a reassignable optional field value.
 */
package com.lantetra.marche.core.network.models.listingcoupons

import android.view.View
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CouponsHeader(
    val title : Text?,
    var field: CouponFieldValue?
){
    /**
     * Returns View.GONE for a null title and View.VISIBLE otherwise.
     */
    fun getTitleVisibility(): Int{
        return if(title == null) View.GONE else View.VISIBLE
    }
}
