/*
 * Wraps the view model's routeHandler so that this popup closes at the right moments. Navigating
 * to any page other than the info page posts a close event, and the page is still passed on. A
 * state update whose action is the close-popup action only closes and is not passed on.
 * routeHandler must be assigned before either method runs.
 */
package com.lantetra.marche.bag.giftwrap.giftinfopage

import com.lantetra.marche.core.router.PageAttributes
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.main.model.ActionExtraKey
import com.lantetra.marche.main.model.ActionType
import com.lantetra.marche.main.model.PageType

class GiftInfoRouteHandler(private val viewModel: GiftInfoViewModel) : RouteListener {
    override fun onPage(pageId: String, attributes: PageAttributes?, parameters: HashMap<String, String>) {
        // The close event is posted but the call still falls through. So leaving for another page
        // both closes the popup and opens that page.
        if (pageId != PageType.INFO.pageId) {
            viewModel.closePopupEvent.postValue(true)
        }
        viewModel.routeHandler.onPage(pageId, attributes, parameters)
    }

    override fun onStateUpdate(id: String, stateUpdater: Router, parameters: HashMap<String, String>) {
        // The action comes from the ACTION parameter and falls back to the id. For example, id "x"
        // with no ACTION entry is compared as "x".
        val action = parameters[ActionExtraKey.ACTION.value] ?: id
        if (action == ActionType.CLOSE_PPUP.value) {
            viewModel.closePopupEvent.postValue(true)
        } else {
            viewModel.routeHandler.onStateUpdate(id, stateUpdater, parameters)
        }
    }

}
