/*
 * Intercepts route state updates for the home page: load-after, reload and timer-strip removal act
 * on the HomeViewModel, and any other action, plus every page navigation, goes on to the view
 * model's routeHandler, which HomeFragment sets to its host activity on attach.
 */
package com.lantetra.marche.home

import com.lantetra.marche.core.router.PageAttributes
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.main.model.ActionExtraKey
import com.lantetra.marche.main.model.ActionType

internal class HomeRouteHandler(private val viewModel: HomeViewModel) : RouteListener {
    override fun onStateUpdate(id: String, stateUpdater: Router, parameters: HashMap<String, String>) {
        val action = parameters[ActionExtraKey.ACTION.value]
        if (action == ActionType.LOAD_AFTER.value) {
            val pageString = parameters["page"]
            // A missing page gives 0, which fetchPage treats as a fresh first load that cancels
            // the running call; a non-numeric value throws NumberFormatException.
            viewModel.loadPage(pageString?.toInt() ?: 0)
        } else if (action == ActionType.RELOAD.value) {
            viewModel.resetAndLoad()
        } else if (action == ActionType.REMOVE_TIMER_STRIP.value) {
            val id = parameters["identifier"]
            // Without an identifier nothing is posted; otherwise the id is parsed as a Long for
            // the controller's timerRemoval observer.
            if (id != null) {
                viewModel.timerRemoval.postValue(id.toLong())
            }
        } else {
            viewModel.routeHandler.onStateUpdate(id, stateUpdater, parameters)
        }
    }

    override fun onPage(pageId: String, pageAttributes: PageAttributes?, parameters: HashMap<String, String>) {
        viewModel.routeHandler.onPage(pageId, pageAttributes, parameters)
    }
}
