/*
 * Models a delivery check field: placeholder, button, typed value (empty by default) and result
 * messages.
 */
package com.lantetra.marche.core.network.models.details

import android.view.View
import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.genericpage.TextWithIcon
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DPDeliveryCheck(
    val placeHolder: String,
    val button: Clickable,
    var value: String = "",
    var message: List<TextWithIcon>
){
    /**
     * An empty message list yields View.GONE, which collapses the message area; otherwise
     * View.VISIBLE.
     */
    fun getMessageVisibility() =
        if (message.isEmpty()) View.GONE else View.VISIBLE
}
