/*
 * Holds one review parsed from JSON. On construction it puts ", " in front of the location when a
 * review date is also present. visibilityOf maps any optional value to a View visibility for
 * binding.
 */
package com.lantetra.marche.core.network.models.details

import android.view.View
import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.core.network.models.home.BannerWithTitle
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReviewContent(
    val user: Reviewer,
    val title: Text?,
    val description: Text?,
    val rating: ReviewerRating,
    var reviewDate: Text?,
    var location: Text?,
    val reviewId: String?,
    val readMore: Clickable?,
    val images: List<BannerWithTitle>?
) {
    init {
        // Location is shown after the review date, so it gets a leading separator
        if (reviewDate != null && location != null && location?.text?.startsWith(", ") != true) {
            location = location!!.copy(", ${location?.text}", location?.color)
        }
    }

    /**
     * Null gives GONE and anything else gives VISIBLE, so a layout can hide a view whose field is
     * absent.
     */
    fun visibilityOf(viewData: Any?) = when (viewData == null) {
        true -> View.GONE
        false -> View.VISIBLE
    }
}
