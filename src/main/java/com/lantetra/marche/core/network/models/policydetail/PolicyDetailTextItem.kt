/*
 * Holds one text row: text, an optional icon, two nullable HyperLink lists and a textBox flag that
 * defaults to false when omitted.
 */
package com.lantetra.marche.core.network.models.policydetail

import android.view.View
import com.lantetra.marche.core.network.models.helpcenter.HyperLink
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PolicyDetailTextItem(
    val text: String?,
    val icon: String?,
    val hyperlink: List<HyperLink>?,
    val hyperText: List<HyperLink>?,
    val textBox: Boolean? = false
) {
    /**
     * VISIBLE only when icon is non-null.
     */
    val iconVisibility : Int
        get() = if(icon!=null)  View.VISIBLE else View.GONE
}
