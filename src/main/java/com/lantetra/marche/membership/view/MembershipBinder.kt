/*
 * Draws membership state into a RecyclerView screen and acts as a LiveData observer, so each new
 * state goes through render. render binds the data model first, which sets the call-to-action card
 * and one page item. It then binds the error model. That error step clears the item list, so an
 * error with isStatus true replaces any page item just submitted. Items are pushed through
 * FastAdapter's diff utility with fixed identifiers, so repeated renders update the same row.
 */
package com.lantetra.marche.membership.view

import android.view.View
import androidx.lifecycle.Observer
import com.lantetra.marche.core.network.models.membership.MemberShipDataModel
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.MemberShipBinding
import com.lantetra.marche.membership.adapter.MembershipPageItem
import com.lantetra.marche.membership.model.MembershipState
import com.lantetra.marche.shared.ui.ErrorModel
import com.lantetra.marche.shared.views.error.ErrorPageItem
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil

class MembershipBinder(private val updater: Router,
                       private val binding: MemberShipBinding
                       ) :
    Observer<MembershipState?> {
    private val adapters = AdapterHolder()

    init {

        binding.recyclerView.adapter = adapters.adapter
        binding.recyclerView.setHasFixedSize(true)

        binding.router = updater
    }

    private fun bindModel(model: MemberShipDataModel?) {

        // A null model leaves clickable null and hides the card with GONE, and the page list keeps
        // whatever it last showed.
        binding.clickable = model?.cta
        binding.card.visibility = model?.ctaVisibility ?: View.GONE
        model?.let { data ->

            val item = MembershipPageItem(updater, data)
            // The fixed identifier lets the diff match this row across renders and update it in
            // place rather than insert a new one.
            item.identifier = 4234234
            submitItems(adapters.itemAdapter, listOf(item))
        }
    }
    private fun bindError(error: ErrorModel?) {
        if (error?.isStatus == true) {
            // The list is emptied before the error item is set, so no page item stays beside the
            // error.
            adapters.itemAdapter.clear()
            submitItems(
                adapters.itemAdapter,
                listOf(
                    ErrorPageItem(error, updater).apply {
                        identifier = 2333245
                    }
                )
            )
        }
    }

    private fun submitItems(adapter: ItemAdapter<GenericItem>, list: List<GenericItem>) {
        FastAdapterDiffUtil.set(adapter, list)
        adapters.adapter.notifyAdapterDataSetChanged()
    }

    fun render(state: MembershipState?) {
        bindModel(state?.dataModel)
        bindError(state?.uiState)
    }

    override fun onChanged(value: MembershipState?) {
        render(value)

    }


}
