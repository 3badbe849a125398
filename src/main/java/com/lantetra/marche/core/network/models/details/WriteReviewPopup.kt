/*
 * Holds the write-review popup. title is required and the other fields are optional. The getters
 * below return the constructor properties unchanged under other names, so they add no state, and
 * the matching adapter neither reads nor writes them.
 */
package com.lantetra.marche.core.network.models.details

import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.core.network.models.productrating.Value
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WriteReviewPopup(
    val title: Text,
    val reviewTitle: Value?,
    val reviewDescription: Value?,
    val cta: Clickable?,
    val rating: ReviewerRating?,
) {
    /** Names the write-review layout uses for the fields above. */
    val header: Text
        get() = title
    val titleValue: Value?
        get() = reviewTitle
    val descriptionValue: Value?
        get() = reviewDescription
    val reviewerRating: ReviewerRating?
        get() = rating
}
