/*
 * Serves payment methods that complete by redirect. Each outcome becomes a Router path, and no
 * in-app browser is opened, because startPayuPayment returns immediately.
 */
package com.lantetra.marche.payments.paymentinput.template.method

import android.app.Activity
import com.lantetra.marche.core.network.ApiService
import com.lantetra.marche.core.router.ProgressBarVisibilityRoute
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.payments.paymentinput.template.PaymentTemplate
import com.payu.custombrowser.PayUCustomBrowserCallback

class DefaultRedirectPaymentMethod(marcheAPIService: ApiService, private val context: Activity, private val stateUpdater: Router) : PaymentTemplate() {

    init {
        networkService = marcheAPIService
    }

    override fun onPaymentSucceeded(processing: String?, redirectUrl: String?) {
        // Without a redirectUrl the route falls back: null routes to "/csp?f=", while "/orders"
        // routes to "/orders".
        stateUpdater.route(redirectUrl ?: "/csp?f=")
    }

    override fun onPaymentFailed(processing: String?, errorMessage: String?) {
        stateUpdater.route(errorMessage)
    }

    override fun onError(code: Int, error: String) {
        //code = 1000  it means to hide progressbar
        if (code == 1000) {
            stateUpdater.route(ProgressBarVisibilityRoute(false).toRouteString())
        }
    }

    override fun startPayuPayment(key: String, txnid: String, postParams: String, requestUrl: String, callback: PayUCustomBrowserCallback) : String{
        return ""
    }
}
