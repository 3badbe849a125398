/*
 * Handles navigation and state actions raised by listing items. A load-after action with a page
 * number fetches that page through the view model. Every other state update, and every page
 * navigation, is passed to the fragment's route handler. Navigating to the listing page type also
 * switches on the refresh indicator first.
 */
package com.lantetra.marche.listing

import com.lantetra.marche.core.router.PageAttributes
import com.lantetra.marche.core.router.RouteFunction
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.main.model.ActionExtraKey
import com.lantetra.marche.main.model.ActionType
import com.lantetra.marche.main.model.PageType

class ListingRouteHandler(private val viewModel: ListingPageViewModel) : RouteListener {
    override fun onFunction(routeFunction: RouteFunction) {
        super.onFunction(routeFunction)
    }

    override fun onStateUpdate(id: String, stateUpdater: Router, parameters: HashMap<String, String>) {
        if (parameters[ActionExtraKey.ACTION.value] == ActionType.LOAD_AFTER.value) {
            // If the page parameter is missing, nothing is loaded and nothing is forwarded.
            val page = parameters["page"]
            if (page != null) {
                // toInt throws NumberFormatException if the page value is not a decimal integer.
                val nextPage = page.toInt()
                viewModel.loadAfter(nextPage)

            }
        } else {
            viewModel.routeHandler.onStateUpdate(id, stateUpdater, parameters)
        }


    }

    override fun onPage(pageId: String, attributes: PageAttributes?, parameters: HashMap<String, String>) {
        if (PageType.LP.pageId == pageId) {
            // Going to another listing page shows the refresh indicator before the route handler
            // takes over.
            viewModel.refreshing.postValue(true)
            viewModel.routeHandler.onPage(pageId, attributes, parameters)
        } else {
            viewModel.routeHandler.onPage(pageId, attributes, parameters)
        }

    }
}
