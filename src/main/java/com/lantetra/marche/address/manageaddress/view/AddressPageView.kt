/*
 * Binds the manage-address layout to a list and redraws it whenever the observed page model
 * changes. update first renders the map header and address rows, then, if the model carries an
 * active error, replaces both sections with one error item. The Router goes to the binding and to
 * every item so their clicks reach it.
 */
package com.lantetra.marche.address.manageaddress.view

import android.view.View
import androidx.lifecycle.Observer
import com.lantetra.marche.address.manageaddress.adapter.AddressItem
import com.lantetra.marche.address.manageaddress.adapter.MapHeaderItem
import com.lantetra.marche.address.manageaddress.model.ManageAddressPageModel
import com.lantetra.marche.address.manageaddress.model.MapHeader
import com.lantetra.marche.core.network.models.manageaddress.ManageAddressBody
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.ManageAddressPageBinding
import com.lantetra.marche.shared.ui.ErrorModel
import com.lantetra.marche.shared.views.error.ErrorPageItem

class AddressPageView(view: View, private val stateUpdater: Router) : Observer<ManageAddressPageModel?> {
    private val binding = ManageAddressPageBinding.bind(view)
    private val adapter = AddressAdapterHolder()

    init {
        binding.recyclerView.adapter = adapter.fastAdapter
        binding.router = stateUpdater
    }

    fun render(mapHeader: MapHeader?, body: ManageAddressBody?) {
        binding.clickable = mapHeader?.cta
        binding.addButton.visibility = mapHeader?.ctaVisibility ?: View.GONE
        //Map Header
        mapHeader?.let {
            val mapHeaderItem = MapHeaderItem(stateUpdater, it).apply {
                // A fixed identifier lets the diff treat each new header as the same row.
                identifier = 303501L
            }
            // When mapHeader is null this is skipped, so the header section keeps its previous
            // item.
            adapter.setAddressItems(listOf(mapHeaderItem))
        }
        //Address Items
        val addressItems = body?.feed?.map { address ->
            AddressItem(address, stateUpdater).also { identifiable ->
                identifiable.identifier = address.hashCode().toLong()
            }
        } ?: listOf()
        // Rows are identified by the address hash, so an equal address keeps its identity across
        // updates; a null body or feed clears the section.
        adapter.setItemsAdapterItems(addressItems)
        adapter.fastAdapter.notifyDataSetChanged()
    }

    fun showError(error: ErrorModel?) {
        if (error == null || !error.isStatus) {
            return
        }
        adapter.setAddressItems(listOf())
        adapter.setItemsAdapterItems(listOf(ErrorPageItem(errorModel = error, stateUpdater = stateUpdater).apply {
            identifier = error.hashCode().toLong()
        }))
    }

    fun update(manageAddressPageModel: ManageAddressPageModel?) {
        render(manageAddressPageModel?.mapHeader, manageAddressPageModel?.body)
        showError(manageAddressPageModel?.error)
    }

    override fun onChanged(manageAddressPageModel: ManageAddressPageModel?) {
        update(manageAddressPageModel)
    }
}
