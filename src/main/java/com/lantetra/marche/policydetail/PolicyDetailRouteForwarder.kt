/*
 * Implements RouteListener by passing both callbacks to the view model's routeHandler. The handler
 * is read at call time, so the forwarder follows whatever the fragment last assigned.
 */
package com.lantetra.marche.policydetail

import com.lantetra.marche.core.router.PageAttributes
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.core.router.Router

// Passes routing calls on to the view model's route handler.
class PolicyDetailRouteForwarder(private val viewModel: PolicyDetailViewModel) : RouteListener {
    override fun onStateUpdate(
            id: String,
            stateUpdater: Router,
            parameters: HashMap<String, String>
    ) {
        // Throws UninitializedPropertyAccessException if routeHandler, a lateinit property, has
        // not been assigned yet.
        viewModel.routeHandler.onStateUpdate(id, stateUpdater, parameters)
    }

    override fun onPage(
            pageId: String,
            pageAttributes: PageAttributes?,
            parameters: HashMap<String, String>,
    ) {
        viewModel.routeHandler.onPage(pageId, pageAttributes, parameters)
    }
}
