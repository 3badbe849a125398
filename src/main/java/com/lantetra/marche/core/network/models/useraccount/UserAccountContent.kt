/*
 * Holds the account screen's heading text, optional subtext, a feed of clickable entries and
 * optional membership data. It also derives View visibilities from which of these values are
 * present.
 */
package com.lantetra.marche.core.network.models.useraccount

import android.view.View
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserAccountContent(
    val text: String,
    val subtext: String?,
    val feed: List<ClickableTextWithIcons>,
    val membership: UserMemberShipData?
) {
    val membershipVisibility
        get() = when (membership) {
            null -> View.GONE
            else -> View.VISIBLE
        }

    /**
     * Hides the subtext only when it is null. For subtext "" this gives VISIBLE, while
     * subtextVisibility below gives GONE.
     */
    val subtextNullVisibility
        get() = when (subtext) {
            null -> View.GONE
            else -> View.VISIBLE
        }

    val subtextVisibility
        get() = when (subtext.isNullOrEmpty()) {
            true -> View.GONE
            else -> View.VISIBLE
        }

    /** The membership and text under the names the account layout reads them by. */
    val memberShipData: UserMemberShipData?
        get() = membership
    /**
     * Returns text unchanged.
     */
    val textText: String
        get() = text
}
