/*
 * Intercepts navigation raised through the membership alert's Router. Close actions only flag
 * dismissal on the view model, and other state updates pass through to the host's listener. Page
 * navigation both dismisses and forwards.
 */
package com.lantetra.marche.shared.views.alert.membership

import com.lantetra.marche.core.router.PageAttributes
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.main.model.ActionType

class MembershipRouteHandler(
    private val viewModel: MembershipViewModel,
) : RouteListener {

    override fun onStateUpdate(
        id: String,
        stateUpdater: Router,
        parameters: HashMap<String, String>,
    ) {
        // A missing action key falls to the else branch and is forwarded.
        when (parameters["action"]) {
            ActionType.HIDE_BOTTOM_SHEET.value, "close-popup" ->
                viewModel.dismissLiveData.value = true
            else ->
                viewModel.routeHandler.onStateUpdate(id, stateUpdater, parameters)
        }
    }

    override fun onPage(
        pageId: String,
        pageAttributes: PageAttributes?,
        parameters: HashMap<String, String>,
    ) {
        // Dismissal is flagged before forwarding, so the alert closes whenever a page opens.
        viewModel.dismissLiveData.value = true
        viewModel.routeHandler.onPage(pageId, pageAttributes, parameters)
    }
}
