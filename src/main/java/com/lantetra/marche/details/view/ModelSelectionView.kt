/*
 * Shows clickable-with-icon entries in the binding's similar-items recycler, wrapping each in a
 * ClickableWithIconItem that gets the shared Router, and reveals the divider once a list has been
 * set.
 */
package com.lantetra.marche.details.view

import android.view.View
import com.lantetra.marche.core.network.models.common.ClickableWithIcon
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.PdpViewItemBinding
import com.lantetra.marche.details.adapter.ClickableWithIconItem
import com.lantetra.marche.shared.views.MultiSectionAdapters

class ModelSelectionView(private val binding: PdpViewItemBinding, private val stateUpdater: Router) {
    private val adapters = MultiSectionAdapters()

    init {
        binding.similarRecycler.adapter = adapters.fastAdapter
    }

    fun setModelSelectionList(modelSelectionList: List<ClickableWithIcon>) {
        // Identifiers are list positions, so the first entry gets 0 and the second 1; the divider
        // is shown even when the list is empty.
        adapters.setSecondItems(
            modelSelectionList.mapIndexed { index, item ->
                ClickableWithIconItem(item, stateUpdater).apply { identifier = index.toLong() }
            }
        )
        binding.divider.visibility = View.VISIBLE
    }
}
