/*
 * Runs a Paytm payment. Once PaytmHashesData is ready, onPaytmHashesReady hands it to a
 * PaytmTransactionLauncher with this object as the PaytmCallback. The launcher's responses come
 * back to onResponse or onBundleResponse, and both route to the csp path built by the shared
 * PaytmOrderPath instance. The remaining callbacks route success and failure values as paths.
 */
package com.lantetra.marche.payments.paymentinput.template.method

import android.app.Activity
import android.os.Bundle
import com.lantetra.marche.core.network.ApiService
import com.lantetra.marche.core.router.ProgressBarVisibilityRoute
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.payments.paymentinput.template.PaymentTemplate
import com.lantetra.marche.payments.paymentinput.template.paytm.PaytmCallback
import com.lantetra.marche.payments.paymentinput.template.paytm.PaytmHashesData
import com.lantetra.marche.payments.paymentinput.template.paytm.PaytmOrderPath
import com.lantetra.marche.payments.paymentinput.template.paytm.PaytmTransactionLauncher
import com.payu.custombrowser.PayUCustomBrowserCallback

class PaytmPaymentMethod(marcheAPIService: ApiService, private val context: Activity, private val stateUpdater: Router) : PaymentTemplate(), PaytmCallback {
    init {
        networkService = marcheAPIService
    }

    override fun onResponse(message: String) {
        // The message text is not inspected; every response, successful or not, leads to the same
        // csp path.
        stateUpdater.route(PaytmOrderPath.instance.buildCspPath())
    }

    override fun onBundleResponse(bundle: Bundle?) {
        // A null bundle is accepted and routed the same way.
        stateUpdater.route(PaytmOrderPath.instance.buildCspPath())
    }

    override fun onPaymentSucceeded(processing: String?, redirectUrl: String?) {
        // A null redirectUrl falls back to "/csp?f=".
        stateUpdater.route(redirectUrl ?: "/csp?f=")
    }

    override fun onError(code: Int, error: String) {
        //code = 1000  it means to hide progressbar
        if (code == 1000) {
            stateUpdater.route(ProgressBarVisibilityRoute(false).toRouteString())
        }
    }

    override fun onPaymentFailed(processing: String?, errorMessage: String?) {
        stateUpdater.route(errorMessage)
    }

    override fun startPayuPayment(key: String, txnid: String, postParams: String, requestUrl: String, callback: PayUCustomBrowserCallback) : String{
        return ""
    }

    override fun onPaytmHashesReady(paytmHashesData: PaytmHashesData) {
        // The base class handling runs first, then the launcher starts.
        super.onPaytmHashesReady(paytmHashesData)

        val paytmTransactionLauncher = PaytmTransactionLauncher(context)
        paytmTransactionLauncher.startTransaction(paytmHashesData, this)
    }
}
