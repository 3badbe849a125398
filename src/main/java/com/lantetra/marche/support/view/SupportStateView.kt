/*
 * Renders a support form page model into a bound list, with the header in the first adapter
 * section and the form or shimmer placeholders in the second. Each model goes through the content
 * state first and then the error state. An error with its status set therefore wins: it replaces
 * the second section and removes the header. The class is a LiveData observer, so every emitted
 * model rebinds the whole page.
 */
package com.lantetra.marche.support.view

import android.view.View
import androidx.lifecycle.Observer
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.SupportPageViewBinding
import com.lantetra.marche.payments.view.ShimmerItems
import com.lantetra.marche.shared.ui.ErrorModel
import com.lantetra.marche.shared.views.error.ErrorPageItem
import com.lantetra.marche.support.adapter.SfpContentItem
import com.lantetra.marche.support.adapter.SfpHeaderItem
import com.lantetra.marche.support.model.SupportFormPageModel
import com.lantetra.marche.support.model.SupportPageDataModel

class SupportStateView(private val rootView: View, private val stateUpdater: Router) :
    Observer<SupportFormPageModel?> {

    private val supportAdapter = SupportAdapterManager()

    private val binding: SupportPageViewBinding = SupportPageViewBinding.bind(rootView)


    init {
        binding.itemList.adapter = supportAdapter.fastAdapter
    }


    private fun applyState(
        data: SupportPageDataModel?,
        buttonStatus: Boolean?,
        toggleIsProcessing: Boolean?
    ) {
        binding.clickable = data?.cta
        binding.router = stateUpdater
        // A null data model or a null visibility hides the action button, and a null button status
        // leaves it disabled.
        binding.actionButton.visibility = data?.ctaVisibility ?: View.GONE
        binding.actionButton.isEnabled = buttonStatus ?: false
        // Only an explicit true shows the loading state; null counts as not processing.
        if (toggleIsProcessing == true) {
            // While processing, the header is hidden and shimmer placeholders fill the content section
            supportAdapter.firstAdapter.clear()
            supportAdapter.setSecondItems(ShimmerItems.createShimmerItems())
        } else {
            supportAdapter.setFirstItems(listOf(SfpHeaderItem(data, stateUpdater).apply {
                // Fixed identifiers let the diff treat each new header and content item as the
                // same entry as before, so it is rebound in place rather than removed and inserted
                // again.
                identifier = 3283938L
            }))
            // Without fields, the content section is emptied while the header still shows.
            if (data?.fields == null) {
                supportAdapter.setSecondItems(emptyList())
            } else {
                supportAdapter.setSecondItems(
                    listOf(
                            SfpContentItem(
                                stateUpdater,
                                data.fields,
                                data.description,
                                data.formTitle,
                                data.feedBackImageDataModel
                            )
                        ).apply {
                            this.forEach {
                                it.identifier = 3223323L
                            }

                        }
                )
            }
            supportAdapter.fastAdapter.notifyAdapterDataSetChanged()
        }
    }

    private fun showError(errorModel: ErrorModel?) {
        if (errorModel?.isStatus == true) {
            supportAdapter.setSecondItems(
                listOf(
                    ErrorPageItem(
                        errorModel,
                        stateUpdater
                    ).apply { identifier = 2332344L }
                ))
            // Clearing the header after the error item is set leaves the error as the only item in
            // the list.
            supportAdapter.firstAdapter.clear()
        }
    }

    fun bind(pageModel: SupportFormPageModel?) {
        applyState(pageModel?.data, pageModel?.isCtaEnable, pageModel?.isShowShimmer)
        showError(pageModel?.error)
    }

    override fun onChanged(t: SupportFormPageModel?) {
        bind(t)
    }
}
