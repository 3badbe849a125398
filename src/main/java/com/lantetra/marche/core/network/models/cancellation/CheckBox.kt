/*
 * Mutable checkbox state that can be patched in place from a loosely typed map.
 */
package com.lantetra.marche.core.network.models.cancellation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckBox(
    var icon : String?=null,
    var link : String?=null,
    var isChecked : Boolean = false,
    var clickable : Boolean = true,
    var text : String?=null

){
    /**
     * Null or absent entries keep the current values; clickable is never changed here; an
     * isChecked value that is not a Boolean throws ClassCastException.
     */
    fun updateState(state : Map<String, Any?>){
        icon = state["icon"]?.toString() ?: icon
        link = state["link"]?.toString() ?: link
        isChecked = state["isChecked"] as Boolean? ?: isChecked
        text = state["text"]?.toString() ?: text
    }

}
