/*
 * Holds one feed entry: an optional title, an optional Image and an optional list of text items.
 */
package com.lantetra.marche.core.network.models.policydetail

import android.view.View
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PolicyDetailItem(
    val title: String?,
    val image: Image?,
    val texts: List<PolicyDetailTextItem>?
){
    /**
     * Recomputed on each read, and GONE whenever image is null.
     */
    val imageVisibility: Int
        get() = if(image!=null)  View.VISIBLE else View.GONE
}
