/*
 * Starts a Paytm payment for the current Activity and turns the SDK's callbacks into calls on a
 * PaytmCallback. startTransaction copies the order fields from PaytmHashesData into a PaytmOrder,
 * wraps the caller's callback in PaytmTransactionCallbackAdapter and hands both to
 * TransactionManager. The adapter logs every event under the "Paytm" tag. Failures and
 * cancellations reach the caller as short text messages through onResponse, and a completed
 * response reaches it as the raw Bundle.
 */
package com.lantetra.marche.payments.paymentinput.template.paytm

import android.app.Activity
import android.os.Bundle
import android.util.Log
import com.lantetra.marche.main.model.ActivityResultCode
import com.paytm.pgsdk.PaytmOrder
import com.paytm.pgsdk.PaytmPaymentTransactionCallback
import com.paytm.pgsdk.TransactionManager

class PaytmTransactionLauncher(private val context: Activity)  {

    fun startTransaction(
        paytmHashesData: PaytmHashesData,
        paytmTransactionCallback: PaytmCallback
    ) {
        // The argument order must match PaytmOrder's constructor: order id, merchant id,
        // transaction token, amount, then callback URL.
        val paytmOrder = PaytmOrder(
            paytmHashesData.orderId,
            paytmHashesData.mid,
            paytmHashesData.txnToken,
            paytmHashesData.txnAmount,
            paytmHashesData.callbackUrl
        )
        val payTMCallBack = PaytmTransactionCallbackAdapter(paytmTransactionCallback)
        val transactionManager = TransactionManager(paytmOrder, payTMCallBack)
        // PAYTM_RESULT_CODE is the request code the SDK uses when it returns to the given
        // Activity, so the host's result handling must check for that same value.
        transactionManager.startTransaction(
            context,
            ActivityResultCode.PAYTM_RESULT_CODE.value
        )
    }

    class PaytmTransactionCallbackAdapter(private val callback: PaytmCallback) :
        PaytmPaymentTransactionCallback {
        /**
         * Only logs; the caller's callback is not told about UI errors.
         */
        override fun someUIErrorOccurred(s: String?) {
            Log.d(TAG, s.toString())

        }

        override fun clientAuthenticationFailed(s: String) {
            Log.d(TAG, s)
            callback.onResponse(s)

        }

        override fun networkNotAvailable() {
            Log.d(TAG, "networkNotAvailable")
            callback.onResponse("Network Not Available")

        }

        /**
         * The SDK's error text is appended to "Transaction Failed ", and the response Bundle is
         * ignored.
         */
        override fun onTransactionCancel(inErrorMessage: String, inResponse: Bundle) {
            Log.d(TAG, inErrorMessage)
            callback.onResponse("Transaction Failed $inErrorMessage")
        }

        /**
         * The Bundle may be null and is passed on unchanged, so onBundleResponse must handle null.
         */
        override fun onTransactionResponse(bundle: Bundle?) {
            Log.d(TAG, bundle.toString())
            bundle?.getString("response")
            callback.onBundleResponse(bundle)
        }

        override fun onBackPressedCancelTransaction() {
            Log.d(TAG, "onBackPressedCancelTransaction")
            callback.onResponse("Transaction Cancelled")
        }

    }

    companion object {
        private const val TAG = "Paytm"
    }
}
