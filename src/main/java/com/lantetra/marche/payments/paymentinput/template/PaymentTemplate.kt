/*
 * Runs a checkout by asking the backend to create an order and then acting on the payment type the
 * caller chose. For PayU-based types, it fills placeholders in the returned query string and hands
 * the result, with a browser callback, to the subclass's startPayuPayment. Cash-like types and
 * some app-based types skip the browser and report through the hooks directly. Every outcome
 * reaches subclasses through the abstract and open hooks, and each is called from the createOrder
 * request's callback. The orderDetails field keeps the last successful order and is read by the
 * PAYTM and CRED_PAY branches.
 */
package com.lantetra.marche.payments.paymentinput.template

import android.util.Log
import android.webkit.WebView
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.network.ApiService
import com.lantetra.marche.core.network.models.common.DOResponse
import com.lantetra.marche.core.network.models.common.Error
import com.lantetra.marche.core.network.models.payments.NewOrderRequestBody
import com.lantetra.marche.core.network.models.payments.OrderDetails
import com.lantetra.marche.core.network.models.payments.PaymentDetails
import com.lantetra.marche.core.network.models.payments.PaymentParameters
import com.lantetra.marche.main.model.ActionType
import com.lantetra.marche.payments.paymentinput.template.paytm.PaytmHashesData
import com.lantetra.marche.payments.paymentinput.template.paytm.PaytmOrderPath
import com.payu.custombrowser.Bank
import com.payu.custombrowser.PackageListDialogFragment
import com.payu.custombrowser.PayUCustomBrowserCallback
import com.payu.custombrowser.PayUWebChromeClient
import com.payu.custombrowser.PayUWebViewClient
import com.payu.custombrowser.bean.CustomBrowserResultData

abstract class PaymentTemplate {
    /**
     * Replaced on every successful createOrder response, before the payment-type branching. Each
     * later startPayment overwrites it, so it always reflects the most recent order rather than
     * one per call.
     */
    private var orderDetails: OrderDetails? = null

    /**
     * A lateinit property throws UninitializedPropertyAccessException if it is read before
     * assignment. startPayment obtains its service from ApiClient.getApiService() rather than from
     * this field.
     */
    lateinit var networkService: ApiService

    /**
     * Receives success from the PayU browser only when the merchant response is non-null. It is
     * also called directly for COD, DIGITAL and a PAYTM redirect, with the literal "payuResponse"
     * as the first argument. For BHARAT_X the first argument is null.
     */
    abstract fun onPaymentSucceeded(payuResponse: String?, merchantResponse: String?)

    /**
     * Reached only from the PayU browser callback's failure path, and only when merchantResponse
     * is non-null.
     */
    abstract fun onPaymentFailed(payuResponse: String?, merchantResponse: String?)

    /**
     * A failed createOrder request calls this twice in order: first with 1000 and an empty
     * message, then with 12 and the error title. A successful request also calls it once with 1000
     * before any branching.
     */
    abstract fun onError(errorCode: Int, errorMessage: String)

    /**
     * Receives the key, txnid and requestUrl from the order's paymentParameters, and the filled
     * query as data. The callback passed in is built from that same key and requestUrl.
     * startPayment ignores the returned String.
     */
    abstract fun startPayuPayment(
        key: String,
        txnId: String,
        data: String,
        requestUrl: String,
        payUCustomBrowserCallback: PayUCustomBrowserCallback
    ): String

    /**
     * Creates the PayU callback and wires success, failure and error handling.
     */
    private fun createBrowserCallback(key: String, requestUrl: String): PayUCustomBrowserCallback {
        // A new callback object is built for each PayU launch, so no browser state carries over
        // between orders.
        return object : PayUCustomBrowserCallback() {
            // attaches PayU's web clients to the browser web view
            override fun setCBProperties(
                webview: WebView,
                payUCustomBrowser: Bank
            ) {
                // Both clients are built around the same Bank instance. Only the web view client
                // also needs the merchant key.
                webview.setWebChromeClient(PayUWebChromeClient(payUCustomBrowser))
                webview.setWebViewClient(
                    PayUWebViewClient(
                        payUCustomBrowser,
                        key
                    )
                )
            }

            /**
             * Termination calls none of the abstract hooks, so subclasses receive no notice when
             * the browser is closed this way.
             */
            override fun onPaymentTerminate() {

            }

            override fun onPaymentSuccess(
                payuResponse: String?,
                merchantResponse: String?
            ) {
                if (payuResponse != null) {
                    Log.e(
                        "PayUSuccess PayURes",
                        "PayRes $payuResponse MerchantRes $merchantResponse"
                    )
                }
                // onPaymentSucceeded is reached only when merchantResponse is non-null. A success
                // with a null merchant response is only logged.
                if (merchantResponse != null) {
                    Log.e(
                        "PayUSuccess MerchantRes",
                        "$merchantResponse"
                    )
                    onPaymentSucceeded(payuResponse, merchantResponse)
                }
            }

            override fun onPaymentFailure(
                payuResponse: String?,
                merchantResponse: String?
            ) {
                if (payuResponse != null) {
                    Log.e("PayUFailure PayURes", payuResponse)
                }
                // As with success, onPaymentFailed runs only for a non-null merchantResponse.
                // Otherwise the failure is only logged.
                if (merchantResponse != null) {
                    Log.e(
                        "MerchantRes Redirect",
                        "$merchantResponse"
                    )
                    onPaymentFailed(payuResponse, merchantResponse)
                }
                // This log runs whether or not merchantResponse is null. A non-null response is
                // therefore logged twice under this tag, and a null one is logged as the text
                // "null".
                Log.e(
                    "MerchantRes Redirect",
                    "$merchantResponse"
                )
            }

            /**
             * Browser errors are forwarded unchanged to onError, alongside the 1000 and 12 codes
             * sent from startPayment.
             */
            override fun onCBErrorReceived(errorCode: Int, errormsg: String) {
                onError(errorCode, errormsg)
            }

            /**
             * VPA entry, back approval and payment-option availability are all no-ops here, so
             * none of these browser events reach the subclass.
             */
            override fun onVpaEntered(
                vpa: String,
                packageListDialogFragment: PackageListDialogFragment
            ) {

            }

            override fun onBackApprove() {

            }

            override fun isPaymentOptionAvailable(resultData: CustomBrowserResultData) {

            }
        }
    }

    /**
     * Fills the card placeholders of the payment query.
     */
    private fun fillCardFields(
        paymentDetails: PaymentDetails?,
        paymentParameters: PaymentParameters?
    ): String? = paymentParameters?.query?.replace(
        PaymentInputField.CARD_NAME.value,
        paymentDetails?.cardName ?: ""
    )?.replace(
        PaymentInputField.STORE_CARD.value,
        paymentDetails?.storeCard ?: "0"
    )?.replace(
        PaymentInputField.CARD_NUMBER.value,
        paymentDetails?.ccnum ?: ""
    )?.replace(
        PaymentInputField.CVV.value,
        paymentDetails?.ccvv ?: ""
    )?.replace(
        PaymentInputField.EX_MONTH.value,
        paymentDetails?.ccexpmon ?: ""
    )?.replace(
        PaymentInputField.EX_YEAR.value,
        paymentDetails?.ccexpyr ?: ""
    )?.replace(
        PaymentInputField.C_NAME.value,
        paymentDetails?.cardName ?: ""
    )?.replace(
        PaymentInputField.PG.value,
        paymentDetails?.pg ?: ""
    )?.replace(
        PaymentInputField.BANK_CODE.value,
        paymentDetails?.bankcode ?: ""
    )

    /**
     * Fills the net banking placeholders of the payment query.
     */
    private fun fillNetBankingFields(
        paymentDetails: PaymentDetails?,
        paymentParameters: PaymentParameters?
    ): String? = paymentParameters?.query?.replace(
        PaymentInputField.BANK_CODE.value,
        paymentDetails?.bankcode ?: ""
    )?.replace(
        PaymentInputField.PG.value,
        paymentDetails?.pg ?: ""
    )

    /**
     * Fills the upi placeholders of the payment query.
     */
    private fun fillUpiFields(
        paymentDetails: PaymentDetails?,
        paymentParameters: PaymentParameters?
    ): String? = paymentParameters?.query?.replace(
        PaymentInputField.VPA.value,
        paymentDetails?.vpa ?: ""
    )?.replace(
        PaymentInputField.PG.value,
        paymentDetails?.pg ?: ""
    )?.replace(
        PaymentInputField.BANK_CODE.value,
        paymentDetails?.bankcode ?: ""
    )

    /**
     * Fills the wallet placeholders of the payment query.
     */
    private fun fillWalletFields(
        paymentDetails: PaymentDetails?,
        paymentParameters: PaymentParameters?
    ): String? = paymentParameters?.query?.replace(
        PaymentInputField.BANK_CODE.value,
        paymentDetails?.bankcode ?: ""
    )?.replace(
        PaymentInputField.PG.value,
        paymentDetails?.pg ?: ""
    )

    /**
     * Creates a new order and starts the flow for the selected payment type.
     */
    fun startPayment(
        paymentMode: String,
        cardDetails: PaymentDetails?,
        paymentType: String,
        paymentDetails: PaymentDetails?,
        isCredInstalled: Boolean? = null,
        sourceTag: String? = null
    ) {
        // Only the first six characters of the card number are sent. A null cardDetails or ccnum
        // sends null, and a number shorter than six characters is sent whole.
        ApiClient.getApiService().createOrder(
            NewOrderRequestBody(
                "android",
                paymentMode,
                paymentDetails,
                cardDetails?.ccnum?.take(6),
                isCredInstalled,
                sourceTag
            )
        ).enqueue(object : ApiClient.ApiCallback<DOResponse<OrderDetails>>() {
            // Called for any completed request, including one whose body reports failure. In that
            // case only the 1000 error below is emitted and no payment hook follows.
            override fun onSuccess(response: DOResponse<OrderDetails>?) {
                // Inside this anonymous ApiCallback, an (Int, String) call resolves to the
                // template's abstract onError, not to the callback's own onError(response, error)
                // override.
                onError(1000, "")

                if (response != null && response.isSuccess) {
                    // Stored before branching, because the PAYTM and CRED_PAY branches read
                    // orderDetails while the others read response.data. Both refer to the same
                    // data here.
                    orderDetails = response.data
                    // paymentType is matched against each ActionType value in turn, and the first
                    // match wins. A string that matches none reaches the final else and is only
                    // logged.
                    if (paymentType == ActionType.CARD.value) {
                        // If paymentParameters or its query is null, the filler returns null and
                        // let skips startPayuPayment, so no hook is called at all. When the query
                        // exists, key, txnid and requestUrl must be non-null, because each !!
                        // throws a NullPointerException on null.
                        fillCardFields(
                            cardDetails,
                            response.data?.paymentParameters
                        )
                            ?.let {
                                startPayuPayment(
                                    response.data?.paymentParameters?.key!!,
                                    response.data?.paymentParameters?.txnid!!,
                                    it,
                                    response.data?.paymentParameters?.requestUrl!!,
                                    createBrowserCallback(
                                        response.data?.paymentParameters?.key!!,
                                        response.data?.paymentParameters?.requestUrl!!
                                    )
                                )
                            }

                    } else if (paymentType == ActionType.NET_BANKING.value) {
                        fillNetBankingFields(
                            cardDetails,
                            response.data?.paymentParameters
                        )
                            ?.let {
                                startPayuPayment(
                                    response.data?.paymentParameters?.key!!,
                                    response.data?.paymentParameters?.txnid!!,
                                    it,
                                    response.data?.paymentParameters?.requestUrl!!,
                                    createBrowserCallback(
                                        response.data?.paymentParameters?.key!!,
                                        response.data?.paymentParameters?.requestUrl!!
                                    )
                                )
                            }

                    } else if (paymentType == ActionType.BNPL.value) {
                        // BNPL reuses the net banking filler, so only the BANK_CODE and PG
                        // placeholders are substituted, and with values from cardDetails.
                        fillNetBankingFields(
                            cardDetails,
                            response.data?.paymentParameters
                        )
                            ?.let {
                                startPayuPayment(
                                    response.data?.paymentParameters?.key!!,
                                    response.data?.paymentParameters?.txnid!!,
                                    it,
                                    response.data?.paymentParameters?.requestUrl!!,
                                    createBrowserCallback(
                                        response.data?.paymentParameters?.key!!,
                                        response.data?.paymentParameters?.requestUrl!!
                                    )
                                )
                            }

                    } else if (paymentType == ActionType.EMI.value) {
                        // EMI also goes through the net banking filler, so no card-number, CVV or
                        // expiry placeholder is filled for this type.
                        fillNetBankingFields(
                            cardDetails,
                            response.data?.paymentParameters
                        )
                            ?.let {
                                startPayuPayment(
                                    response.data?.paymentParameters?.key!!,
                                    response.data?.paymentParameters?.txnid!!,
                                    it,
                                    response.data?.paymentParameters?.requestUrl!!,
                                    createBrowserCallback(
                                        response.data?.paymentParameters?.key!!,
                                        response.data?.paymentParameters?.requestUrl!!
                                    )
                                )
                            }

                    } else if (paymentType == ActionType.WALLET.value) {
                        fillWalletFields(
                            cardDetails,
                            response.data?.paymentParameters
                        )
                            ?.let {
                                startPayuPayment(
                                    response.data?.paymentParameters?.key!!,
                                    response.data?.paymentParameters?.txnid!!,
                                    it,
                                    response.data?.paymentParameters?.requestUrl!!,
                                    createBrowserCallback(
                                        response.data?.paymentParameters?.key!!,
                                        response.data?.paymentParameters?.requestUrl!!
                                    )
                                )
                            }

                    } else if (paymentType == ActionType.UPI.value) {
                        // UPI adds VPA to the PG and BANK_CODE substitutions. A missing vpa
                        // becomes an empty string, leaving an empty value where the placeholder
                        // stood.
                        fillUpiFields(
                            cardDetails,
                            response.data?.paymentParameters
                        )
                            ?.let {
                                startPayuPayment(
                                    response.data?.paymentParameters?.key!!,
                                    response.data?.paymentParameters?.txnid!!,
                                    it,
                                    response.data?.paymentParameters?.requestUrl!!,
                                    createBrowserCallback(
                                        response.data?.paymentParameters?.key!!,
                                        response.data?.paymentParameters?.requestUrl!!
                                    )
                                )
                            }

                    } else if (paymentType == ActionType.COD.value) {
                        // COD completes without any PayU step. It reports success at once with the
                        // redirect from paymentParameters, which may itself be null.
                        onPaymentSucceeded("payuResponse", response.data?.paymentParameters?.redirect)
                    } else if (paymentType == ActionType.DIGITAL.value) {
                        onPaymentSucceeded("payuResponse", response.data?.paymentParameters?.redirect)
                    } else if (paymentType == ActionType.PAYTM.value) {
                        // Both blocks can run for one response. A redirect reports success, and an
                        // orderId also builds the hashes, so onPaytmHashesReady may follow
                        // onPaymentSucceeded.
                        if(response.data?.paymentParameters != null && response.data?.paymentParameters?.redirect != null){
                            onPaymentSucceeded("payuResponse", response.data?.paymentParameters?.redirect)
                        }
                        // Each missing Paytm field falls back to an empty string instead of
                        // skipping the callback. For example, an order with an orderId but a null
                        // amount yields txnAmount "" in PaytmHashesData.
                        if (orderDetails?.paymentParameters?.orderId != null) {
                            // The order id is recorded in the PaytmOrderPath singleton before the
                            // hashes are handed on, so it is already set when onPaytmHashesReady
                            // runs.
                            PaytmOrderPath.instance.setOrderId(orderDetails?.paymentParameters?.orderId)
                            val mid = orderDetails?.paymentParameters?.mid ?: ""
                            val orderId = orderDetails?.paymentParameters?.orderId ?: ""
                            val txnAmount = orderDetails?.paymentParameters?.amount ?: ""
                            val callbackUrl = orderDetails?.paymentParameters?.callbackUrl ?: ""
                            val txnToken = orderDetails?.paymentParameters?.txnToken ?: ""
                            val paytmHashesData = PaytmHashesData(
                                mid = mid,
                                orderId = orderId,
                                txnAmount = txnAmount,
                                callbackUrl = callbackUrl,
                                txnToken = txnToken
                            )
                            onPaytmHashesReady(paytmHashesData)
                        }
                    } else if (paymentType == ActionType.CRED_PAY.value) {
                        // Unlike the PAYTM branch, CRED_PAY passes the order id on even when it is
                        // null. A null trackingId throws at the !! before onTrackingReceived is
                        // reached.
                        PaytmOrderPath.instance.setOrderId(orderDetails?.paymentParameters?.orderId)
                        onTrackingReceived(
                            orderDetails?.paymentParameters?.trackingId!!,
                            orderDetails?.paymentParameters?.credAppPresent,
                            orderDetails?.paymentParameters?.intent
                        )
                    } else if (paymentType == ActionType.BHARAT_X.value) {
                        // BHARAT_X reports success with a null PayU response, unlike COD and
                        // DIGITAL, which pass the literal string.
                        onPaymentSucceeded(null, response.data?.paymentParameters?.redirect)
                    }
                    else {
                        Log.e("Payment Type", paymentType)
                    }
                }
            }

            // Request-level failures, such as a network or server error, land here rather than in
            // onSuccess, so orderDetails keeps whatever it held before.
            override fun onError(response: DOResponse<OrderDetails>?, error: Error) {
                Log.e("PIP", error.title.toString())
                onError(1000, "")
                // The error title is converted with toString, so the message passed on is never
                // null, even when the error has no usable text.
                onError(12, error.title.toString())
            }

        })
    }

    /**
     * Called only from the PAYTM branch, after PaytmOrderPath has the order id. The default does
     * nothing, so Paytm payments go nowhere unless a subclass overrides it.
     */
    open fun onPaytmHashesReady(paytmHashesData: PaytmHashesData) {

    }

    /**
     * Called only from the CRED_PAY branch, with a non-null trackingId and the nullable
     * credAppPresent and intent from the order. The default body does nothing.
     */
    open fun onTrackingReceived(trackingId: String, credAppPresent: Boolean?, intent: String?) {

    }
}
