/*
 * Fills the first section of the specs recycler with one OfferItem per text in the offer's
 * foreground. If the foreground or its text list is missing, the section gets an empty list, so
 * rows from an earlier call are cleared.
 */
package com.lantetra.marche.details.view

import android.graphics.Rect
import com.lantetra.marche.core.network.models.common.Offer
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.PdpViewItemBinding
import com.lantetra.marche.details.adapter.OfferItem
import com.lantetra.marche.shared.views.MultiSectionAdapters

class OfferView(binding: PdpViewItemBinding, private val stateUpdater: Router) {
    private val adapters = MultiSectionAdapters()

    init {
        binding.specsRecycler.adapter = adapters.fastAdapter
    }

    fun bindOffer(offer: Offer) {
        // Every row gets 8 of top padding, and only the last row also gets 8 at the bottom, so
        // three texts give bottom values 0, 0, 8. Identifiers come from each text's hashCode, so
        // equal texts share one identifier.
        adapters.setFirstItems(
            offer.foreground?.texts
                ?.mapIndexed { index, searchResult ->
                    OfferItem(searchResult)
                        .setPadding(
                            Rect(
                                0,
                                8,
                                0,
                                if (index == (offer.foreground.texts.size - 1)) 8 else 0
                            )
                        )
                        .apply { identifier = searchResult.hashCode().toLong() }
                }
                ?: emptyList()
        )
    }
}
