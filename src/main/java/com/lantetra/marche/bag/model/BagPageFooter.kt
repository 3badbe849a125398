/*
 * Holds the bag page footer data and maps it to View visibilities.
 */
package com.lantetra.marche.bag.model

import android.view.View
import com.lantetra.marche.core.network.models.bag.Table
import com.lantetra.marche.core.network.models.bag.TableFeedStyle
import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.common.Offer

data class BagPageFooter(
    val memberShipOffer: Offer?,
    var price: Table,
    var ctaFooter: TableFeedStyle?,
    val cta: Clickable?
) {
    /**
     * A null membership offer hides its view with GONE, which also frees its layout space.
     */
    fun getMemberShipOfferVisibility() = if (memberShipOffer == null) View.GONE else View.VISIBLE
    /**
     * The CTA view likewise collapses when cta is null.
     */
    fun getCtaVisibility() = if (cta == null) View.GONE else View.VISIBLE
}
