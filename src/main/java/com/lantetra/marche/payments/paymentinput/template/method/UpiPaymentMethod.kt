/*
 * Starts a UPI payment in the PayU CustomBrowser and sends the outcomes to the Router.
 * startPayuPayment sets up the browser with the transaction key, id, post data and request URL,
 * and the browser reports through the supplied callback. Success or failure values are routed
 * without change as paths.
 */
package com.lantetra.marche.payments.paymentinput.template.method

import android.app.Activity
import android.util.Log
import com.lantetra.marche.core.network.ApiService
import com.lantetra.marche.core.router.ProgressBarVisibilityRoute
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.payments.paymentinput.template.PaymentTemplate
import com.payu.custombrowser.CustomBrowser
import com.payu.custombrowser.PayUCustomBrowserCallback
import com.payu.custombrowser.bean.CustomBrowserConfig

class UpiPaymentMethod(marcheAPIService: ApiService, private val context: Activity, private val stateUpdater: Router) : PaymentTemplate() {

    init {
        networkService = marcheAPIService
    }

    override fun onPaymentSucceeded(processing: String?, redirectUrl: String?) {
        // A null redirectUrl is passed on as is, with no "/csp?f=" fallback as the csp methods
        // have.
        stateUpdater.route(redirectUrl)
    }

    override fun onError(code: Int, error: String) {
        //code = 1000  it means to hide progressbar
        if (code == 1000) {
            // Hidden only for code 1000; other codes trigger nothing.
            stateUpdater.route(ProgressBarVisibilityRoute(false).toRouteString())
        }
    }

    override fun onPaymentFailed(processing: String?, errorMessage: String?) {
        stateUpdater.route(errorMessage)
    }

    override fun startPayuPayment(key: String, txnid: String, postParams: String, requestUrl: String, callback: PayUCustomBrowserCallback) : String{
        Log.e("UPIPostUrl",requestUrl)
        val customBrowserConfig = CustomBrowserConfig(key, txnid)
        customBrowserConfig.payuPostData = postParams
        // This is the same configuration as the card method: no wide viewport or SMS permission,
        // which only the net-banking method sets.
        customBrowserConfig.postURL = requestUrl
        customBrowserConfig.isAutoApprove = false
        customBrowserConfig.isAutoSelectOTP = false

        val customBrowser = CustomBrowser()
        customBrowser.addCustomBrowser(context, customBrowserConfig, callback)

        return ""
    }
}
