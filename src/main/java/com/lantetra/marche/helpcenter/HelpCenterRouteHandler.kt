/*
 * Handles route events raised from help-center rows. EXPAND actions toggle an item in the current
 * page model and republish it. Every other state update and each page request is forwarded to the
 * view model's routeHandler.
 */
package com.lantetra.marche.helpcenter

import com.lantetra.marche.core.router.PageAttributes
import com.lantetra.marche.core.router.RouteFunction
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.main.model.ActionExtraKey
import com.lantetra.marche.main.model.ActionType

class HelpCenterRouteHandler(private val viewModel: HelpCenterViewModel) : RouteListener {
    override fun onFunction(function: RouteFunction) {
        super.onFunction(function)
    }

    override fun onStateUpdate(id: String, stateUpdater: Router, parameters: HashMap<String, String>) {
        when (parameters[ActionExtraKey.ACTION.value]) {
            ActionType.EXPAND.value -> {
                val pageModel = viewModel.result.value
                // A missing index, expanded or layout parameter returns before anything changes. A
                // non-numeric index throws NumberFormatException, and an index outside the feed
                // throws at the lookup below, after the collapse step has run.
                val index = parameters["index"]?.toInt()?:return
                val expanded = parameters["expanded"]?.toBoolean()?:return
                val layoutType = parameters["layout"]?:return
                // Any layout value other than "faq" selects the topic-details feed.
                val isFaq = layoutType == "faq"
                (if(isFaq) pageModel?.helpCenter?.faq?.feed else pageModel?.helpCenter?.topicDetails?.feed)
                        ?.find { it.expanded }?.expanded = false
                (if(isFaq) pageModel?.helpCenter?.faq?.feed else pageModel?.helpCenter?.topicDetails?.feed)
                        ?.let { feed ->
                            val item = feed[index]
                            // The first expanded item was closed just above, so at most one row
                            // stays open. With item 0 open, index=2 and expanded=true leave only
                            // item 2 open, while expanded=false on the open item closes all of
                            // them.
                            item.expanded = expanded
                            feed[index] = item
                        }
                // The same mutated model object is posted, so observers rebind with it; when no
                // model is held yet, null is posted.
                viewModel.result.postValue(pageModel)
            }
            else -> viewModel.routeHandler.onStateUpdate(id, stateUpdater, parameters)
        }
    }

    override fun onPage(pageId: String, attributes: PageAttributes?, parameters: HashMap<String, String>) {
        viewModel.routeHandler.onPage(pageId, attributes, parameters)
    }
}
