/*
 * Holds one category entry decoded from JSON, with every field nullable so that absent keys are
 * tolerated, plus derived properties that the layouts bind to.
 */
package com.lantetra.marche.core.network.models.categories

import android.view.View
import com.lantetra.marche.core.network.models.common.Analytics
import com.lantetra.marche.core.network.models.common.Background
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Category item
 */
@JsonClass(generateAdapter = true)
data class Item(
    @Json(name = "link")
    val link: String?,
    @Json(name = "image")
    val image: String?,
    @Json(name = "title")
    val title: Text?,
    @Json(name = "subtitle")
    val subtitle: Text?,
    @Json(name = "analytics")
    val analytics: Analytics?,
    @Json(name = "background")
    val background: Background?,

    @Json(name = "newLaunch")
    val newLaunch: Boolean?,

    @Json(name = "icon")
    val icon: String?
){
    /**
     * Only an explicit true maps to VISIBLE; false and null both give GONE, so a missing newLaunch
     * key hides the view.
     */
    val newLaunchVisibility: Int
        get() = if(this.newLaunch == true) View.VISIBLE else View.GONE

    /** The image and link under the names the category item layouts read them by. */
    val imageUrl: String?
        get() = image
    val route: String?
        get() = link
}
