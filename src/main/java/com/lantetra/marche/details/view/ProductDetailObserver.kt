/*
 * Observes product detail state and writes it into PdpViewBinding. The router is bound once at
 * construction. Each change is cast to ProductDetailState, its basic data's cta goes to clickable,
 * and its error goes to showError, which has an empty body.
 */
package com.lantetra.marche.details.view

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.lantetra.marche.core.network.models.details.ProductDetailBasicData
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.PdpViewBinding
import com.lantetra.marche.details.model.ProductDetailState
import com.lantetra.marche.shared.ui.ErrorModel

class ProductDetailObserver(
    private val pdpBinding: PdpViewBinding,
    stateUpdater: Router,
    fragmentManager: FragmentManager,
): Observer<Any?>{
    init {
        pdpBinding.router = stateUpdater
    }

    fun bindBasicData(data: ProductDetailBasicData?) {
       // A null basicData leaves the previously bound clickable unchanged.
       if (data == null) return

        pdpBinding.clickable = data.cta
    }

    fun showError(error: ErrorModel) {
    }

    fun bindDetail(state: ProductDetailState) {
        bindBasicData(state.basicData)
        showError(state.error)
    }

    override fun onChanged(value: Any?) {
        // Any value that is not a ProductDetailState, including null, makes this cast throw.
        bindDetail(value as ProductDetailState)
    }


}
