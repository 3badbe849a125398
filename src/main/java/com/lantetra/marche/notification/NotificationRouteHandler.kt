/*
 * Directs router events for the notification screen. A load-after action makes the view model load
 * the requested page. Every other state update and each page event is passed on to the view
 * model's routeHandler, which must be set first.
 */
package com.lantetra.marche.notification

import com.lantetra.marche.core.router.PageAttributes
import com.lantetra.marche.core.router.RouteFunction
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.main.model.ActionExtraKey
import com.lantetra.marche.main.model.ActionType

class NotificationRouteHandler(private val viewModel: NotificationViewModel) :
    RouteListener {


    override fun onFunction(routeFunction: RouteFunction) {

        super.onFunction(routeFunction)

    }


    override fun onStateUpdate(id: String, stateUpdater: Router, parameters: HashMap<String, String>) {


        when (parameters[ActionExtraKey.ACTION.value]) {
            ActionType.LOAD_AFTER.value -> {

                // A missing page parameter means page 0, which replaces the list instead of
                // appending to it; a non-numeric value makes toInt throw.
                viewModel.loadPage(parameters["page"]?.toInt() ?: 0)

            }
            else -> {
                viewModel.routeHandler.onStateUpdate(id, stateUpdater, parameters)
            }
        }


    }


    override fun onPage(
        pageId: String,
        attributes: PageAttributes?,
        parameters: java.util.HashMap<String, String>
    ) {

        viewModel.routeHandler.onPage(pageId, attributes, parameters)
    }
}
