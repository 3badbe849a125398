/*
 * Intercepts routing for the manage-address page. An alert-popup action opens the remove-address
 * alert through the ViewModel, and a close-popup action dismisses the current alert. Every other
 * state update, and every page navigation, is forwarded to the activity's RouteListener held in
 * viewModel.routeHandler.
 */
package com.lantetra.marche.address.manageaddress

import com.lantetra.marche.core.router.PageAttributes
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.main.model.ActionExtraKey
import com.lantetra.marche.main.model.ActionType

class ManageAddressRouteHandler(private val viewModel: ManageAddressViewModel): RouteListener {
    override fun onStateUpdate(id: String, stateUpdater: Router, parameters: HashMap<String, String>) {
        // If the parameters carry no action key, they are forwarded unchanged.
        val action: String? = parameters[ActionExtraKey.ACTION.value]
        if (action != null) {
            if (action.equals(ActionType.ALERT_POPUP.value)) {
                ManageAddressViewModel.showAlertFromHandler(viewModel, parameters)
            } else if (action.equals(ActionType.CLOSE_PPUP.value)) {
                viewModel.currentAlert?.dismiss()
                viewModel.currentAlert = null
            } else {
                viewModel.routeHandler.onStateUpdate(id, stateUpdater, parameters)
            }
        } else {
            viewModel.routeHandler.onStateUpdate(id, stateUpdater, parameters)
        }
    }

    override fun onPage(pageId: String, pageAttributes: PageAttributes?, parameters: HashMap<String, String>) {
        // The open alert is dismissed and cleared before navigating, so the sheet does not stay
        // over the new page. Clearing it also makes any in-flight alert response fail its
        // currentAlert identity check and be dropped.
        viewModel.currentAlert?.dismiss()
        viewModel.currentAlert = null
        viewModel.routeHandler.onPage(pageId, pageAttributes, parameters)
    }
}
