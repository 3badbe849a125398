/*
 * Starts a card payment in the PayU CustomBrowser and maps the results back onto the Router.
 * startPayuPayment hands the post data and request URL to the browser, which reports through the
 * supplied callback. Success and failure values are then routed as paths without change.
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

class CardPaymentMethod(marcheAPIService: ApiService, private val context: Activity, private val stateUpdater: Router) : PaymentTemplate() {
    init {
        networkService = marcheAPIService
    }

    override fun onPaymentSucceeded(processing: String?, redirectUrl: String?) {
        stateUpdater.route(redirectUrl)
    }

    override fun onPaymentFailed(processing: String?, errorMessage: String?) {
        stateUpdater.route(errorMessage)

    }

    /**
     * Codes other than 1000 produce no route and are otherwise ignored.
     */
    override fun onError(code: Int, error: String) {
        //code = 1000  it means to hide progressbar
        if (code == 1000) {
            stateUpdater.route(ProgressBarVisibilityRoute(false).toRouteString())
        }
    }


    override fun startPayuPayment(key: String, txnid: String , postParams: String, requestUrl: String, callback: PayUCustomBrowserCallback) : String {
        Log.e("CardPostUrl",requestUrl)
        // The key and txnid passed in identify the transaction to the browser config; postParams
        // is sent as-is to requestUrl.
        val customBrowserConfig = CustomBrowserConfig(key, txnid)
        customBrowserConfig.payuPostData = postParams
        customBrowserConfig.postURL = requestUrl
        customBrowserConfig.isAutoApprove = false
        customBrowserConfig.isAutoSelectOTP = false

        val customBrowser = CustomBrowser()
        // The browser is attached to the Activity held in context, and its outcome arrives only
        // through callback.
        customBrowser.addCustomBrowser(context, customBrowserConfig, callback)

        // The return value carries no payment result.
        return ""
    }
}
