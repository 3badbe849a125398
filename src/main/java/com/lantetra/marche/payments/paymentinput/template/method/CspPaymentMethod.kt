/*
 * Routes payment results for the csp flow through the Router. No browser is started, because
 * startPayuPayment does nothing and returns immediately.
 */
package com.lantetra.marche.payments.paymentinput.template.method

import android.app.Activity
import com.lantetra.marche.core.network.ApiService
import com.lantetra.marche.core.router.ProgressBarVisibilityRoute
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.payments.paymentinput.template.PaymentTemplate
import com.payu.custombrowser.PayUCustomBrowserCallback

class CspPaymentMethod(marcheAPIService: ApiService, private val context: Activity, private val stateUpdater: Router) : PaymentTemplate() {
    init {
        networkService = marcheAPIService
    }

    override fun onPaymentSucceeded(processing: String?, redirectUrl: String?) {
        // A null redirectUrl falls back to "/csp?f=", so a success always produces a route.
        stateUpdater.route(redirectUrl ?: "/csp?f=")
    }

    override fun onError(code: Int, error: String) {
        //code = 1000  it means to hide progressbar
        if (code == 1000) {
            // Only code 1000 leads to a route.
            stateUpdater.route(ProgressBarVisibilityRoute(false).toRouteString())
        }
    }

    override fun onPaymentFailed(processing: String?, errorMessage: String?) {
        // The failure text itself is passed as the route string.
        stateUpdater.route(errorMessage)
    }

    override fun startPayuPayment(key: String, txnid: String, postParams: String, requestUrl: String, callback: PayUCustomBrowserCallback) : String {
        return ""
    }
}
