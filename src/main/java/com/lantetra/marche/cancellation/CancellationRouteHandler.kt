/*
 * Turns router state updates from the cancellation page into changes on CancellationViewModel,
 * choosing a branch by the action parameter. Product ticks, reason picks and action picks each
 * copy the current page state, update the view model's selection fields, recompute isEnable
 * through isSubmitAllowed and publish the copy to stateLiveData. order_operation submits. Anything
 * unmatched, and every page event, goes to viewModel.routeHandler, which must be set first.
 */
package com.lantetra.marche.cancellation

import com.lantetra.marche.core.network.models.cancellation.CheckBox
import com.lantetra.marche.core.router.PageAttributes
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.main.model.ActionExtraKey

class CancellationRouteHandler (private val viewModel: CancellationViewModel) :RouteListener{

    override fun onStateUpdate(id: String, stateUpdater: Router, parameters: HashMap<String, String>) {
        val  action = parameters[ActionExtraKey.ACTION.value]
        if(action == "suborder_select") {
            // suborder_select is forwarded as a post action, with the caller's map changed in
            // place.
            parameters[ActionExtraKey.ACTION.value] =  "post"
            viewModel.routeHandler.onStateUpdate(id ,stateUpdater , parameters )
        }else if (action == "save_product_info") {
            // A missing value, or anything other than "true", reads as false, so the item is
            // unticked.
            val isSelected = parameters["selected"].toBoolean()
            val state = viewModel.stateLiveData.value?.copy()
            parameters["index"]?.let {
                // A non-numeric index throws; an index outside the feed still updates
                // selectedProducts.
                val index = it.toInt()
                viewModel.apply {
                    state?.data?.feed?.getOrNull(index)?.let {
                        it.checkBox = CheckBox(it.checkBox?.icon , it.checkBox?.link ,isSelected)
                    }
                    if(isSelected) {
                        // Key and value are both the index, so ticking the same item twice keeps
                        // one entry.
                        selectedProducts.put(index, index)
                    }else {
                        selectedProducts.remove(index)
                    }
                }
            }
            parameters["condition"]?.let {
                viewModel.conditionValues.put(it , isSelected)
            }
            // Recomputed after the maps change, since isSubmitAllowed reads them.
            state?.data?.isEnable = viewModel.isSubmitAllowed()
            viewModel.stateLiveData.value = state
        }else if(action == (viewModel.stateLiveData.value?.data?.reasons?.hashCode() ?: 0).toString()) {
            val state = viewModel.stateLiveData.value?.copy()
            parameters["index"]?.let {
                val index = it.toInt()
               viewModel.apply {
                   // Index 0 leaves reasonIndex null, so it counts as no reason chosen, while
                   // activeIndex still records 0.
                   reasonIndex = index.takeIf { idx -> idx > 0 }
                    state?.data?.reasons?.activeIndex = index
             }
            }
            state?.data?.isEnable = viewModel.isSubmitAllowed()
            viewModel.stateLiveData.value = state
        }else if(action == (viewModel.stateLiveData.value?.data?.actionRequest?.hashCode() ?: 0).toString()) {
            val state = viewModel.stateLiveData.value?.copy()
            parameters["index"]?.let {
                val index = it.toInt()
                viewModel.apply {
                    // Same rule as reasons: index 0 leaves actionIndex null but is still shown as
                    // active.
                    actionIndex = index.takeIf { idx ->  idx >0}
                    state?.data?.actionRequest?.activeIndex = index
                }
            }
            state?.data?.isEnable = viewModel.isSubmitAllowed()
            viewModel.stateLiveData.value = state
        }
        else if(action == "order_operation") {
            viewModel.submitCancellation(id,parameters)
        }else {
            viewModel.routeHandler.onStateUpdate(id ,stateUpdater , parameters )
        }
    }
    override fun onPage(pageId: String, attributes: PageAttributes?, parameters: HashMap<String, String>) {
        viewModel.routeHandler.onPage(pageId, attributes ,parameters )
    }
}
