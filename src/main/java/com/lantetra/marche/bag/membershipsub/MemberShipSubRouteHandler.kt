/*
 * Forwards route events from the membership popup to the view model's route handler, first posting
 * a dismiss request when any page other than the membership popup is opened, so the sheet closes
 * when navigating elsewhere.
 */
package com.lantetra.marche.bag.membershipsub

import com.lantetra.marche.core.router.PageAttributes
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.main.model.PageType

class MemberShipSubRouteHandler (private val viewModel: MemberShipSubViewModel) : RouteListener{
    override fun onStateUpdate(id: String, stateUpdater: Router, parameters: HashMap<String, String>) {
        viewModel.routeHandler.onStateUpdate(id, stateUpdater, parameters)
    }

    override fun onPage(pageId: String, pageAttributes: PageAttributes?, parameters: HashMap<String, String>) {

        if (pageId != PageType.MEMBERSHIP_POPUP.pageId) viewModel.dismissLiveData.postValue(true)
        viewModel.routeHandler.onPage(pageId, pageAttributes, parameters)
    }
}
