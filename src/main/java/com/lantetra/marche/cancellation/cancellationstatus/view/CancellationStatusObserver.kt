/*
 * Observes the page LiveData and draws each page model into the vertical list binding. The
 * response, if present, becomes a single content item and also drives the bottom CTA card. After
 * that, an error model whose status is set replaces the list content with an error page item.
 */
package com.lantetra.marche.cancellation.cancellationstatus.view

import android.view.View
import androidx.lifecycle.Observer
import com.lantetra.marche.cancellation.cancellationstatus.model.CancellationStatusPageModel
import com.lantetra.marche.core.network.models.cancellation.CancellationStatusResponse
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.VerticalRvViewBinding
import com.lantetra.marche.listing.view.ListingAdapters
import com.lantetra.marche.shared.ui.ErrorModel
import com.lantetra.marche.shared.views.error.ErrorPageItem
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.items.AbstractItem

class CancellationStatusObserver(
        private val stateUpdater: Router,
        private val dataBinding: VerticalRvViewBinding,
) : Observer<Any?> {

    private val listAdapter = ListingAdapters()

    init {
        // The adapter is attached at construction, so the list is ready before the first model
        // arrives.
        dataBinding.recyclerView.adapter = listAdapter.fastAdapter
    }

    override fun onChanged(o: Any?) {
        // A null value gets through the nullable cast, and both render steps then receive null.
        render(o as CancellationStatusPageModel?)
    }

    fun render(model: CancellationStatusPageModel?) {
        // The response is drawn first, so a set error then overwrites the content items.
        renderResponse(model?.data)
        renderError(model?.error)
    }

    private fun renderResponse(response: CancellationStatusResponse?) {
        if (response != null) {
            val item = CancellationStatusItem(stateUpdater, response)
            // The identifier comes from hashCode, so an equal response gets the same identifier on
            // a later emission.
            item.identifier = response.hashCode().toLong()
            listAdapter.setContentItems(listOf(item))
        }
        dataBinding.clickable = response?.cta
        dataBinding.router = stateUpdater
        // For example, a null response or a null ctaVisibility hides the card with GONE.
        dataBinding.card.visibility = response?.ctaVisibility ?:View.GONE
    }

    private fun renderError(errorModel: ErrorModel?) {
        // The header and error adapters are cleared first, so the error page is the only thing
        // left besides the content list.
        if (errorModel != null && errorModel.isStatus) {
            listAdapter.headerAdapter.clear()
            listAdapter.errorAdapter.clear()
            listAdapter.setContentItems(listOf<AbstractItem<*>>(ErrorPageItem(errorModel, stateUpdater)))
        }
    }
}
