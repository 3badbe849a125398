package com.lantetra.marche.listingfilters.model

import android.view.View
import com.lantetra.marche.core.network.models.common.Clickable

data class FilterFooter(
    val leftButton: Clickable?,
    val rightButton: Clickable?
) {
    /**
     * GONE rather than INVISIBLE, so a missing button takes no layout space.
     */
    val leftVisibility: Int
        get() = if (leftButton == null) View.GONE else View.VISIBLE

    val rightVisibility: Int
        get() = if (rightButton == null) View.GONE else View.VISIBLE

    /** The buttons under the names the filters sheet layout reads them by. */
    val leftClickable: Clickable?
        get() = leftButton
    val rightClickable: Clickable?
        get() = rightButton
}
