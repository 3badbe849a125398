/*
 * Observes PaymentProcessingModel values and redraws a RecyclerView with one item. A model with an
 * error gets an error page. Otherwise it gets either a countdown item or, when holdOnMode is set,
 * a fixed hold-on item. holdOnMode is fixed at construction, so one renderer never switches
 * between the two item kinds.
 */
package com.lantetra.marche.paymentprocessing.view

import androidx.lifecycle.Observer
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.VerticalRvViewBinding
import com.lantetra.marche.paymentprocessing.adapter.HoldOnItem
import com.lantetra.marche.paymentprocessing.adapter.PaymentProcessingItem
import com.lantetra.marche.paymentprocessing.model.PaymentProcessingModel
import com.lantetra.marche.shared.ui.ErrorModel
import com.lantetra.marche.shared.views.error.ErrorPageItem
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class PaymentProcessingRenderer(
    binding: VerticalRvViewBinding,
    private val stateUpdater: Router,
    private val holdOnMode: Boolean
) :
    Observer<Any?> {
    private var itemAdapter = ItemAdapter<AbstractItem<*>>()
    private var fastAdapter = FastAdapter.with(itemAdapter)

    init {
        binding.recyclerView.adapter = fastAdapter;
    }

    private fun showError(errorModel: ErrorModel?) {
        errorModel?.let {
            itemAdapter.clear()
            // The identifier is the error item's own identity hash, so each error render yields a
            // new view type.
            itemAdapter.add(ErrorPageItem(it, stateUpdater).apply { identifier = hashCode().toLong() })
        }
    }

    fun render(data: PaymentProcessingModel) {
        itemAdapter.clear()
        // The items compute their view type from the identifier. The countdown item's type
        // therefore follows data's hash, which is 0 when data is null. The hold-on item always
        // gets the same constant.
        itemAdapter.set(
            listOf(
                if(!holdOnMode) PaymentProcessingItem(data, stateUpdater).apply { identifier = (data.data?.hashCode() ?: 0).toLong() }
                else HoldOnItem(stateUpdater).apply { identifier = 111111L }
            )
        )
        fastAdapter.notifyAdapterDataSetChanged()
    }

    fun update(model: PaymentProcessingModel?) {
        // A null model is ignored and the list keeps its current content.
        model?.let {
            if (model.error == null) {
                render(model)
            } else {
                showError(model.error)
            }
        }
    }

    override fun onChanged(model: Any?) {
        // A non-null value that is not a PaymentProcessingModel throws ClassCastException here.
        update(model as PaymentProcessingModel?)
    }
}
