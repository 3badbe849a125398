/*
 * Drives the cross-selling bottom sheet from observed state. Each emitted state is rendered into
 * one outer list: shimmer placeholders while loading, or panel rows built from the page feed. If
 * the error model is flagged, an error page then replaces the list. The header text,
 * call-to-action and cross icon go into the sheet's binding, and the bottom-sheet dialog is
 * expanded once real content is shown. Panel rows pass the content router down to their nested
 * items, so taps inside the sheet go through that one router.
 */
package com.lantetra.marche.details.crossselling.view

import android.app.Dialog
import android.view.View
import androidx.lifecycle.Observer
import com.lantetra.marche.core.network.models.details.crossselling.CSPageResponse
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.CsBottomSheetPageBinding
import com.lantetra.marche.details.crossselling.model.CrossSellingState
import com.lantetra.marche.details.crossselling.model.PanelType
import com.lantetra.marche.payments.view.createShimmerItems
import com.lantetra.marche.shared.ui.ErrorModel
import com.lantetra.marche.shared.views.error.ErrorPageItem
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem

@Suppress("UNNECESSARY_SAFE_CALL")
class CrossSellingViewBinder(
    view: View,
    private val stateUpdater: Router?,
    private val csPageContentStateUpdater: Router,
    private val dialog: Dialog?
) :
    Observer<CrossSellingState?> {
    private val itemAdapter = ItemAdapter<AbstractItem<*>>()
    private val fastAdapter = FastAdapter.with(itemAdapter)
    private val binding = CsBottomSheetPageBinding.bind(view)

    init {
        binding.recyclerView.adapter = fastAdapter
        binding.router = csPageContentStateUpdater
        // The handler is attached once; handleCloseClick reads the call-to-action that is current
        // at click time, as set by the latest render.
        binding.button.setOnClickListener(::handleCloseClick)

    }

    // Hides the bottom sheet first, then follows the call-to-action link if there is one
    private fun handleCloseClick(view: View?) {
        // The hide request is routed first, and the link, if any, is routed after it.
        csPageContentStateUpdater.route("/fn/internal?action=hide-bottom-sheet")
        binding.clickable?.link?.let {
            csPageContentStateUpdater.route(it)
        }
    }

    private fun render(response: CSPageResponse?, isShowShimmer: Boolean?) {
        // A null flag, as from a null state, counts as not loading and takes the content branch.
        if (isShowShimmer == true) {
            binding.group.setVisibility(View.GONE)
            FastAdapterDiffUtil[itemAdapter] = createShimmerItems(count = 2)
        } else {
            binding.text = response?.title
            binding.clickable = response?.cta
            binding.iconable = response?.cross
            fun build(): List<AbstractItem<*>> {
                val result = ArrayList<AbstractItem<*>>()
                response?.feed?.let {
                    it.forEach { csItemData ->
                        if (csItemData.layout == PanelType.BUNDLE_PANEL.type) {
                            result.add(
                                CSHorizontalRecyclerItem(
                                    csPageContentStateUpdater,
                                    csItemData
                                ).apply { identifier = csItemData.hashCode().toLong() })
                        } else if (csItemData.layout == PanelType.PRODUCT_PANEL.type) {
                            result.add(
                                CSVerticalRecyclerItem(
                                    csPageContentStateUpdater,
                                    csItemData
                                ).apply { identifier = csItemData.hashCode().toLong() })
                        }
                    }
                }
                return result
            }

            FastAdapterDiffUtil[itemAdapter] = build()

            // The cast throws if the dialog is null or is not a BottomSheetDialog, so this path
            // requires a bottom-sheet dialog.
            val bottomSheet = (dialog as BottomSheetDialog)
            bottomSheet.behavior.state = BottomSheetBehavior.STATE_EXPANDED

            binding.group.setVisibility(View.VISIBLE)
        }
    }

    private fun showError(error: ErrorModel?) {
        // Runs after render on every state, so a flagged error overwrites whatever render just put
        // in the list and hides the group. An unflagged or null error leaves the render as it is.
        if (error?.isStatus == true) {
            val errorPage = listOf(ErrorPageItem(error, csPageContentStateUpdater))
            FastAdapterDiffUtil[itemAdapter] = errorPage
            binding.group.setVisibility(View.GONE)
        }
    }

    override fun onChanged(value: CrossSellingState?) {
        render(value?.data, value?.showShimmer)
        showError(value?.error)
    }
}
