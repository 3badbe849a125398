/*
 * Membership plans section read from JSON. Each nullable part has a matching View visibility
 * value, so a layout can hide any part the response leaves out.
 */
package com.lantetra.marche.core.network.models.membership

import android.view.View
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MemberPlans(
    val title: Text?,
    val description: String?,
    val feed: List<MemberPlansFeed>?,
    val footer: MemberFooter?
) {
    val descriptionVisibility
        get() = if (description == null) View.GONE else View.VISIBLE

    val footerVisibility
        get() = if (footer == null) View.GONE else View.VISIBLE

    /**
     * Only null hides the feed; an empty list still yields View.VISIBLE.
     */
    val feedVisibility
        get() = if (feed == null) View.GONE else View.VISIBLE

    val titleVisibility
        get() = if (title == null) View.GONE else View.VISIBLE

}
