/*
 * Handles payments finished in an external app. When tracking data arrives, onTrackingReceived may
 * launch that app through an ACTION_VIEW intent, and then it always routes to the
 * payment-processing page with the tracking id. The other callbacks route success and failure
 * values as paths, and startPayuPayment does nothing.
 */
package com.lantetra.marche.payments.paymentinput.template.method

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentManager
import com.lantetra.marche.core.network.ApiService
import com.lantetra.marche.core.router.ProgressBarVisibilityRoute
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.main.model.PageType
import com.lantetra.marche.payments.paymentinput.template.PaymentTemplate
import com.payu.custombrowser.PayUCustomBrowserCallback
import java.net.URLEncoder

class IntentPaymentMethod(marcheAPIService: ApiService, private val context: Activity, private val stateUpdater: Router, private val fragmentManager: FragmentManager) : PaymentTemplate() {
    init {
        networkService = marcheAPIService
    }

    override fun onPaymentSucceeded(processing: String?, redirectUrl: String?) {
        stateUpdater.route(redirectUrl)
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

    override fun onTrackingReceived(trackingId: String, credAppPresent: Boolean?, intentLaunchUrl: String?) {
        // Encoding keeps the id from breaking the query string: "a b&c" becomes "a+b%26c".
        val encodedTrackingId = URLEncoder.encode(trackingId, "UTF-8")
        // Both conditions must hold; a null credAppPresent counts as absent.
        if (credAppPresent == true && intentLaunchUrl != null) {
            val uri = Uri.parse(intentLaunchUrl)

            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = uri
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            // Request code 11 identifies this launch when the result returns to the Activity's
            // onActivityResult.
            context.startActivityForResult(intent, 11);
        }
        // This runs whether or not the intent was launched. A null credAppPresent is joined in as
        // the text "null", giving for example "/<pageId>?trackingId=a+b%26c&<name>=null".
        stateUpdater.route("/" + PageType.PAYMENT_PROCESSING.pageId + "?trackingId=" + encodedTrackingId + "&" + CredAppConstants.credAppPresent + "=" + credAppPresent)
    }
}
