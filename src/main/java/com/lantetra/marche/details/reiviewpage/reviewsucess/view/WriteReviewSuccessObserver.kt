/*
 * Binds a review-success popup layout to the WriteReviewSuccessPageModel values received as an
 * Observer. Construction sets the binding's router, close icon and done-button listener. Each
 * onChanged casts the value, puts the popup and its cta (as the clickable) into the binding, and
 * then hands the error to clearError. The done button reads the clickable stored by the latest
 * bind.
 */
package com.lantetra.marche.details.reiviewpage.reviewsucess.view

import android.app.Dialog
import android.view.View
import androidx.lifecycle.Observer
import com.lantetra.marche.core.network.models.details.WriteReviewSuccessPopup
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.ReviewSuccessPopupBinding
import com.lantetra.marche.details.reiviewpage.reviewsucess.model.WriteReviewSuccessPageModel
import com.lantetra.marche.shared.ui.ErrorModel
import com.lantetra.marche.shared.ui.Iconable

class WriteReviewSuccessObserver(
    view: View,
    private val stateUpdater: Router,
    private val successPageStateUpdater: Router,
    private val dialog : Dialog?
) : Observer<Any?> {
    private val viewBinding : ReviewSuccessPopupBinding = ReviewSuccessPopupBinding.bind(view)

    init {
        viewBinding.also {
            it.router = successPageStateUpdater
            it.doneButton.setOnClickListener(this::handleCloseClick)
            it.iconable = Iconable("https://images.shop.example/app/icons/cross.png?tru003dcm-pad_resize","/fn/internal?action=hide-bottom-sheet")
        }
    }

    /**
     * The hide-bottom-sheet route is always sent first, then the cta link if one is bound; with no
     * cta, only the sheet is hidden.
     */
    private fun handleCloseClick(view: View) {
        successPageStateUpdater.route("/fn/internal?action=hide-bottom-sheet")
        viewBinding.clickable?.link?.let {
            successPageStateUpdater.route(it)
        }
    }

    private fun bindPopup(popup: WriteReviewSuccessPopup?, showShimmer: Boolean?) {
        viewBinding.clickable = popup?.cta
        viewBinding.popup = popup
        viewBinding.actionGroup.visibility = View.VISIBLE

    }

    private fun clearError(error: ErrorModel?) {
        if(error?.isStatus == true) {
        }
    }

    fun bindModel(model: WriteReviewSuccessPageModel?) {
        bindPopup(model?.data, model?.showShimmer)
        clearError(model?.error)
    }

    /**
     * A null value binds a null popup; any other value that is not the model makes the cast throw.
     */
    override fun onChanged(model: Any?) = bindModel(model as WriteReviewSuccessPageModel?)
}
