/*
 * Interprets state-update requests from the collection page by the value under the action key: it
 * stores the selected index, or opens, submits or closes the flames sheet, and passes any other
 * action, and every onPage call, on to the host's RouteListener held by the view model.
 */
package com.lantetra.marche.collection

import com.lantetra.marche.collection.view.FlameBottomSheet
import com.lantetra.marche.core.router.PageAttributes
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.main.model.ActionExtraKey
import com.lantetra.marche.main.model.ActionType

class CollectionRouteHandler(private val viewModel: CollectionViewModel) : RouteListener {

    override fun onStateUpdate(id: String, stateUpdater: Router, parameters: HashMap<String, String>) {

        val action = parameters[ActionExtraKey.ACTION.value]

        if (action == "saveIndex") {
            // A missing index stores null; a non-numeric one makes toInt throw.
            viewModel.selectedIndex = parameters["index"]?.toInt()
        } else if (action == ActionType.FLAMES_POPUP.value) {

            // dismiss is called on the previous sheet before it is replaced.
            viewModel.popup?.dismiss()
            viewModel.popup = FlameBottomSheet(
                flamesDataModel = viewModel.flamesState,
                stateUpdater = stateUpdater
            ) {
                viewModel.fetchFlames()
            }
            // Without a fragment manager the new sheet is kept but not shown; id is used as the
            // sheet's tag.
            viewModel.fragmentCallback.fragmentManager
                ?.let { viewModel.popup?.show(it, id) }
        } else if (action == ActionType.FLAMES_CALCULATE.value) {
            viewModel.submitFlames()
        } else if (action == ActionType.CLOSE_PPUP.value) {
            viewModel.popup?.dismiss()
        } else {
            viewModel.routeHandler.onStateUpdate(id, stateUpdater, parameters)
        }

    }

    override fun onPage(pageId: String, page: PageAttributes?, parameters: HashMap<String, String>) {
        viewModel.routeHandler.onPage(pageId, page, parameters)
    }
}
