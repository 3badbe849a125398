/*
 * Handles router callbacks for the gifting view model. A "saveIndex" state action stores a feed
 * index on the view model. Every other state update and every page request goes unchanged to the
 * view model's routeHandler.
 */
package com.lantetra.marche.gifting

import com.lantetra.marche.core.router.PageAttributes
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.main.model.ActionExtraKey
import java.util.HashMap

class GiftingRouteHandler(private val viewModel: GiftingViewModel) : RouteListener {

    override fun onStateUpdate(id: String, stateUpdater: Router, parameters: HashMap<String, String>) {
        when (parameters[ActionExtraKey.ACTION.value]) {
            "saveIndex" -> {
                // If "index" is missing, selectedIndex becomes null. A value that is not a number
                // throws NumberFormatException.
                viewModel.selectedIndex = parameters["index"]?.toInt()
            }
            else -> {
                viewModel.routeHandler.onStateUpdate(id, stateUpdater, parameters)
            }
        }
    }

    override fun onPage(pageId: String, pageAttributes: PageAttributes?, parameters: HashMap<String, String>) {
        viewModel.routeHandler.onPage(pageId, pageAttributes, parameters)
    }

}
