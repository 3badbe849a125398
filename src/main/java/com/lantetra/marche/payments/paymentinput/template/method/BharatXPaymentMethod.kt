/*
 * Turns payment outcomes reported through PaymentTemplate into navigation on the Router. A
 * successful result that holds a web address opens in a WebPageFragment dialog. Any other success
 * value, and every failure message, is routed as a path. startPayuPayment launches no browser
 * here.
 */
package com.lantetra.marche.payments.paymentinput.template.method

import android.app.Activity
import com.lantetra.marche.bharatx.WebPageFragment
import com.lantetra.marche.core.network.ApiService
import com.lantetra.marche.core.router.ProgressBarVisibilityRoute
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.main.MainActivity
import com.lantetra.marche.payments.paymentinput.template.PaymentTemplate
import com.payu.custombrowser.PayUCustomBrowserCallback

class BharatXPaymentMethod(marcheAPIService: ApiService, private val context: Activity, private val stateUpdater: Router) : PaymentTemplate() {
    init {
        networkService = marcheAPIService
    }

    override fun onPaymentSucceeded(processing: String?, redirectUrl: String?) {
        // This checks for a substring, not a prefix: an https address contains "http" and opens
        // the fragment, while "/csp?f=" is routed. A null redirectUrl throws here, so callers must
        // supply one.
        if (redirectUrl!!.contains("http")) {
            val fragment = WebPageFragment.FACTORY.newInstance(redirectUrl, stateUpdater)
            // The cast requires context to be a MainActivity; any other Activity throws
            // ClassCastException.
            fragment.show((context as MainActivity).supportFragmentManager, "bharatx")
        } else {
            stateUpdater.route(redirectUrl)
        }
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

    override fun startPayuPayment(key: String, txnid: String, postParams: String, requestUrl: String, callback: PayUCustomBrowserCallback) : String {
        return ""
    }
}
