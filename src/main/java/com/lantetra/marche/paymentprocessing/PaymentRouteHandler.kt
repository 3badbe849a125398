/*
 * Acts as the navigator of the payment ViewModel's router: it turns action parameters into
 * ViewModel calls and forwards page requests to the route listener the fragment supplied.
 */
package com.lantetra.marche.paymentprocessing

import com.lantetra.marche.core.router.PageAttributes
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.main.model.ActionExtraKey
import com.lantetra.marche.main.model.ActionType
import java.util.HashMap

class PaymentRouteHandler(private val viewModel: PaymentProcessingViewModel) : RouteListener {

    override fun onStateUpdate(
        id: String,
        stateUpdater: Router,
        parameters: HashMap<String, String>
    ) {
        // Only the action parameter is read. id and stateUpdater are unused, and unknown actions
        // do nothing.
        val action = parameters[ActionExtraKey.ACTION.value]
        when (action) {
            ActionType.CHECK_CRED_ORDER_STATUS.value -> {
                viewModel.fetchOrderStatus()
            }
            "startTimer" -> {
                // Defaults are 600 seconds and a 10-second interval. A non-numeric value throws
                // NumberFormatException.
                viewModel.startCountdown(parameters["time"]?.toInt() ?: 600, parameters["interval"]?.toInt() ?: 10)
            }
            else -> {
            }
        }
    }

    override fun onPage(pageId: String, pageAttributes: PageAttributes?, parameters: HashMap<String, String>) {
        // routeHandler is lateinit and set in the fragment's onCreateView, so it must run before
        // any page request arrives.
        viewModel.routeHandler.onPage(pageId, pageAttributes, parameters)
    }
}
