/*
 * Renders a gift wrap customize popup model into a vertical list. Each model arriving through
 * onChanged goes to render, which shows one customize item when popup data is present and
 * otherwise one error page item built from the model's errors. The list's adapter is attached once
 * at construction, so each later render only swaps the adapter's items. Snackbar data arriving
 * through stateObserver is shown as a long snackbar pinned to the top of the visible window, and
 * its action button routes to the data's buttonLink.
 */
package com.lantetra.marche.bag.giftwrap.giftwrapcustomizepage.view

import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import androidx.lifecycle.Observer

import com.lantetra.marche.bag.giftwrap.GiftWrapAdapters
import com.lantetra.marche.bag.giftwrap.giftwrapcustomizepage.adapter.GiftWrapCustomizeItem
import com.lantetra.marche.bag.giftwrap.giftwrapcustomizepage.model.GiftWrapCustomizePopupModel
import com.lantetra.marche.core.network.models.details.GiftWrapCustomizePopUp
import com.lantetra.marche.core.network.models.common.Error
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.VerticalRvViewBinding
import com.lantetra.marche.main.model.SnackBarData
import com.lantetra.marche.shared.ui.ErrorModel
import com.lantetra.marche.shared.views.error.ErrorPageItem
import com.google.android.material.snackbar.Snackbar

class GiftWrapCustomizePageView(
    private val binding: VerticalRvViewBinding,
    private val stateUpdater: Router
) :
    Observer<GiftWrapCustomizePopupModel?> {


    private val adapters: GiftWrapAdapters =
        GiftWrapAdapters()

    init {
        binding.recyclerView.adapter = adapters.fastAdapter
    }

    private fun showSnackbar(snackbarData: SnackBarData) {
        // With no text entry in the parameters, no snackbar is made or shown, and every later step
        // is null-guarded for that case.
        val message = snackbarData.parameters["text"]

        val snackbar = message?.let {
            Snackbar.make(
                binding.root.rootView,
                it, Snackbar.LENGTH_LONG
            )
        }

        val layoutParams: FrameLayout.LayoutParams? =
            snackbar?.view?.layoutParams as FrameLayout.LayoutParams?

        // Pin the snackbar to the top of the visible window area
        layoutParams?.run {
            gravity = Gravity.TOP
            val frame = Rect()
            binding.root.getWindowVisibleDisplayFrame(frame)
            // frame.top is where the visible window area starts, so the snackbar sits just below
            // anything covering the screen above it.
            topMargin = frame.top
        }

        snackbar?.view?.layoutParams = layoutParams

        val buttonText = snackbarData.parameters["buttonText"]
        snackbar?.setAction(buttonText) {
            onSnackbarButtonClick(snackbarData, it)
        }
        snackbar?.show()
    }

    private fun onSnackbarButtonClick(snackbarData: SnackBarData, view: View) {
        // Routes through the router carried in the snackbar data, not this view's own
        // stateUpdater; the link is null when the parameters lack buttonLink.
        snackbarData.stateUpdater.route(snackbarData.parameters["buttonLink"])
    }

    val stateObserver = Observer<SnackBarData>(this::showSnackbar)

    fun addCustomizeItem(
        customizeData: GiftWrapCustomizePopUp
    ) {

        val giftWrapCustomizeItem = GiftWrapCustomizeItem(customizeData, stateUpdater)
        // Fixed identifier for the single customize item
        giftWrapCustomizeItem.identifier = 133210883L
        adapters.showItems(listOf(giftWrapCustomizeItem))

    }


    fun addErrorItems(errorsList: List<Any>?) {
        adapters.showErrors(
            listOf(
                ErrorPageItem(
                    ErrorModel(errorsList as List<Error>?),
                    stateUpdater
                )
            )
        )
    }

    fun render(model: GiftWrapCustomizePopupModel?) {
        // A null model also falls to the error branch, which then passes null errors on.
        if (model?.giftWrapCustomizeData != null) {
            model.giftWrapCustomizeData?.let { addCustomizeItem(it) }
        } else {
            addErrorItems(model?.errors)
        }
    }

    override fun onChanged(value: GiftWrapCustomizePopupModel?) {
        render(value)
    }


}
