package com.lantetra.marche.core.network.models.orderdetails

import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonClass

/**
 * Title and rating are independent; either may be null without the other.
 */
@JsonClass(generateAdapter = true)
data class FooterModel(
        val title: Text?,
        val rating: RatingModel?
) {
        /** The title under the name the order item layout reads it by. */
        val text: Text?
                get() = title
}
