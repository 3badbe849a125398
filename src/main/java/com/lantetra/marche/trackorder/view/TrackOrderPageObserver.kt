/*
 * Binds a track-order page model onto a recycler view. Each emission renders the response as a
 * header in the content section and its content item in the error section. Then, when the model's
 * error is flagged, it replaces both sections with an error page. Both renderers run on every
 * change, in that order, so a flagged error overrides data rendered in the same pass.
 */
package com.lantetra.marche.trackorder.view

import androidx.lifecycle.Observer
import com.lantetra.marche.core.network.models.TrackOrderResponse
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.VerticalRecyclerViewV2Binding
import com.lantetra.marche.shared.ui.ErrorModel
import com.lantetra.marche.shared.views.error.ErrorPageItem
import com.lantetra.marche.trackorder.adapter.TrackOrderContentFastItem
import com.lantetra.marche.trackorder.adapter.TrackOrderHeaderFastItem
import com.lantetra.marche.trackorder.model.TrackOrderPageModel
import com.google.android.gms.common.util.CollectionUtils
import com.mikepenz.fastadapter.GenericItem
import java.util.concurrent.atomic.AtomicLong

class TrackOrderPageObserver(
    binding: VerticalRecyclerViewV2Binding,
    private val stateUpdater: Router
) : Observer<TrackOrderPageModel?> {

    private val adapters = TrackOrderAdapters()

    init {
        binding.recyclerView.adapter = adapters.fastAdapter
    }

    private fun renderResponse(response: TrackOrderResponse?) {
        val list = CollectionUtils.listOf<GenericItem>(
            TrackOrderHeaderFastItem(response?.header, stateUpdater).apply {
                // A null response or null text gives identifier 0, since Kotlin's hashCode on null
                // returns 0.
                identifier = response?.content?.text.hashCode().toLong()
            }
        )
        adapters.updateContentItems(list)

        // The counter is created on each render and starts at 1, so the content item always gets
        // identifier 1.
        val longCounter = AtomicLong(1)

        response?.content?.let { content ->
            TrackOrderContentFastItem(content).let {
                it.identifier = longCounter.andIncrement
                // The content item replaces whatever the error section held; with no content, the
                // section keeps its previous items.
                adapters.updateErrorItems(listOf(it))
            }
        }
    }

    private fun renderError(errorModel: ErrorModel?) {
        errorModel?.also { model ->
            if (model.isStatus) {
                // Content is cleared directly, without diffing, before the error section shows a
                // single ErrorPageItem; a null model or an unflagged one leaves both sections as
                // rendered.
                adapters.contentAdapter.clear()
                adapters.updateErrorItems(listOf(ErrorPageItem(model, stateUpdater)))
            }
        }
    }

    override fun onChanged(pageModel: TrackOrderPageModel?) {
        renderResponse(pageModel?.data)
        renderError(pageModel?.error)
    }

}
