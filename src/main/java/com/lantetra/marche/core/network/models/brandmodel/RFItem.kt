/*
 * Holds one filter entry, whose visibility is VISIBLE only when newLaunch is true; false or null
 * hide the view.
 */
package com.lantetra.marche.core.network.models.brandmodel

import android.view.View
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RFItem(
        val text:String?,
        val link:String?,
        val color:String?,
        val newLaunch:Boolean?
){

    val visibility:Int
        get() = if (newLaunch==true) View.VISIBLE else View.GONE

 }
