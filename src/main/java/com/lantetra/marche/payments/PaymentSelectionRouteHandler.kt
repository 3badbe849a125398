/*
 * Handles route actions raised on the payment-selection page. For each known payment action it
 * rewrites the built route and sends it back through the given Router. VIEW_MORE clears the
 * viewMore data in the view model's LiveData and posts the same model again. Any other action, and
 * every page request, is passed to the host RouteListener held by the view model. That listener
 * must already be set on the view model before routes arrive here.
 */
package com.lantetra.marche.payments

import android.util.Log
import com.lantetra.marche.core.router.PageAttributes
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.core.router.RouteParser
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.main.model.ActionType
import java.util.HashMap

class PaymentSelectionRouteHandler(private val viewModel: PaymentSelectionViewModel) : RouteListener {

    override fun onStateUpdate(
        id: String,
        stateUpdater: Router,
        parameters: HashMap<String, String>
    ) {
        val localText = parameters["localText"]
        // localText is taken out so it is not in the built query. It goes into the appended local
        // parameter instead.
        parameters.remove("localText")
        // Logs the NetBanking form of the route whatever the action is.
        Log.e("TEST", RouteParser.buildRoute(id, parameters).replace("__detail__", "NetBanking").split("/fn").last() +
                "&local=code~" + parameters["code"] + ",localValue~" + localText)
        when (parameters["action"]) {
            ActionType.PAYTM.value -> {
                // Every payment branch follows the same pattern. It builds the route, replaces
                // "__detail__" with a name and keeps the text after the last "/fn". It then
                // appends the local parameter. For example, "a/fn/b" gives "/b", and a route
                // without "/fn" is kept whole. A missing code or localText shows up as the text
                // "null", as in "code~null".
                stateUpdater.route(
                    RouteParser.buildRoute(id, parameters)
                        .replace("__detail__", "Paytm").split("/fn").last() + "&local=code~" + parameters["code"] + ",localValue~" + localText
                )
            }
            ActionType.WALLET.value -> {
                stateUpdater.route(
                    RouteParser.buildRoute(id, parameters)
                        .replace("__detail__", "wallet").split("/fn").last() + "&local=code~" + parameters["code"] + ",localValue~" + localText
                )
            }
            ActionType.NET_BANKING.value -> {
                stateUpdater.route(
                    RouteParser.buildRoute(id, parameters)
                        .replace("__detail__", "NetBanking").split("/fn").last() + "&local=code~" + parameters["code"] + ",localValue~" + localText
                )
            }
            "bnpl" -> {
                stateUpdater.route(
                    RouteParser.buildRoute(id, parameters)
                        .replace("__detail__", "bnpl").split("/fn").last() + "&local=code~" + parameters["code"] + ",localValue~" + localText
                )
            }
            ActionType.EMI.value -> {
                stateUpdater.route(
                    RouteParser.buildRoute(id, parameters)
                        .replace("__detail__", ActionType.EMI.value).split("/fn").last() + "&local=code~" + parameters["code"] + ",localValue~" + localText
                )
            }
            ActionType.CRED_PAY.value -> {
                stateUpdater.route(
                    RouteParser.buildRoute(id, parameters)
                        .replace("__detail__", ActionType.CRED_PAY.value).split("/fn").last() + "&local=code~" + parameters["code"] + ",localValue~" + localText
                )
            }
            ActionType.COD.value -> {
                stateUpdater.route(
                    RouteParser.buildRoute(id, parameters)
                        .replace("__detail__", ActionType.COD.value).split("/fn").last() + "&local=code~" + parameters["code"] + ",localValue~" + localText
                )
            }
            ActionType.BHARAT_X.value -> {
                stateUpdater.route(
                    RouteParser.buildRoute(id, parameters)
                        .replace("__detail__", ActionType.BHARAT_X.value).split("/fn").last() + "&local=code~" + parameters["code"] + ",localValue~" + localText
                )
            }
            ActionType.VIEW_MORE.value -> {
                // If the LiveData has no value this does nothing. Otherwise it changes the current
                // model in place and posts it again, so observers receive it.
                viewModel.selectionLiveData.value?.let {
                    it.data?.viewMore = null
                    viewModel.selectionLiveData.postValue(it)
                }
            }
            else -> {
                // The host receives the parameters with localText already removed.
                viewModel.routeHandler.onStateUpdate(id,stateUpdater,parameters)
            }
        }
    }

    override fun onPage(
        pageId: String,
        pageAttributes: PageAttributes?,
        parameters: HashMap<String, String>
    ) {
        // Page navigation is not handled here and always goes to the host listener.
        viewModel.routeHandler.onPage(pageId, pageAttributes, parameters)
    }

}
