package com.lantetra.marche.policydetail

import com.lantetra.marche.core.router.PageAttributes
import com.lantetra.marche.core.router.RouteExecutionInterface
import com.lantetra.marche.core.router.Router

// Passes routing calls on to the view model's route handler.
class PolicyDetailRouteForwarder(private val viewModel: PolicyDetailViewModel) : RouteExecutionInterface {
    override fun onStateUpdate(
            id: String,
            stateUpdater: Router,
            parameters: HashMap<*, *>
    ) {
        // routeHandler is read at call time. A handler reassigned to a recreated fragment is
        // picked up, and an unset one throws.
        viewModel.routeHandler.onStateUpdate(id, stateUpdater, parameters)
    }

    override fun onPage(
            pageId: String,
            pageAttributes: PageAttributes?,
            parameters: HashMap<*, *>,
    ) {
        viewModel.routeHandler.onPage(pageId, pageAttributes, parameters)
    }
}
