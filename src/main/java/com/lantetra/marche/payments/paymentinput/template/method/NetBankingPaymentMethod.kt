/*
 * Starts a net-banking payment in the PayU CustomBrowser and routes the results. startPayuPayment
 * configures the browser with the post data and request URL, and outcomes come back through the
 * caller's callback. Success or failure values are then passed to the Router as paths.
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

class NetBankingPaymentMethod(marcheAPIService: ApiService, private val context: Activity, private val stateUpdater: Router) : PaymentTemplate() {
    init {
        networkService = marcheAPIService
    }

    override fun onPaymentSucceeded(processing: String?, redirectUrl: String?) {
        stateUpdater.route(redirectUrl)
    }

    override fun onError(code: Int, error: String) {
        //code = 1000  it means to hide progressbar
        if (code == 1000) {
            // Only code 1000 routes; other codes are ignored.
            stateUpdater.route(ProgressBarVisibilityRoute(false).toRouteString())
        }
    }

    override fun onPaymentFailed(processing: String?, errorMessage: String?) {
        stateUpdater.route(errorMessage)
    }

    override fun startPayuPayment(key: String, txnid: String, postParams: String, requestUrl: String, callback: PayUCustomBrowserCallback) : String{
        Log.e("NBPostUrl",requestUrl)
        val customBrowserConfig = CustomBrowserConfig(key, txnid)
        customBrowserConfig.payuPostData = postParams
        customBrowserConfig.postURL = requestUrl
        // Unlike the card and UPI methods, this config also turns on the wide viewport and the
        // merchant SMS permission flag. The rest of the setup matches theirs.
        customBrowserConfig.isViewPortWideEnable = true
        customBrowserConfig.setMerchantSMSPermission(true)
        customBrowserConfig.isAutoApprove = false
        customBrowserConfig.isAutoSelectOTP = false

        val customBrowser = CustomBrowser()
        // The result is delivered only through callback; the returned string carries none.
        customBrowser.addCustomBrowser(context, customBrowserConfig, callback)

        return ""
    }
}
