/*
 * Header data for the address map. It exposes View visibility constants that layouts can bind to,
 * and each one is GONE when its source field is null.
 */
package com.lantetra.marche.address.manageaddress.model

import android.view.View
import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.core.network.models.manageaddress.ManageAddressHeader

data class MapHeader(
    val text: String?,
    val header: ManageAddressHeader?,
    val footer: Text?,
    val cta: Clickable?
) {
    val ctaVisibility: Int
        get() = if (cta == null) View.GONE else View.VISIBLE

    val footerVisibility: Int
        get() = if (footer == null) View.GONE else View.VISIBLE

    val headerVisibility: Int
        get() = if (header == null) View.GONE else View.VISIBLE

    val headerTitleVisibility: Int
        get() = if (header?.title == null) View.GONE else View.VISIBLE
    /**
     * Body visibility follows the title check, so the body shows only when header.title is
     * non-null. For example, a header with no title hides both the title and the body.
     */
    val headerBodyVisibility: Int
        get() = headerTitleVisibility

    override fun toString(): String {
        return "MAPHeader(text=$text, header=$header, footer=$footer, cta=$cta)"
    }
}
