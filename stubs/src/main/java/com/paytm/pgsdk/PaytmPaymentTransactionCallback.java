// Stand-in for com.paytm.pgsdk.PaytmPaymentTransactionCallback of the Paytm All-in-One SDK (not served here).
package com.paytm.pgsdk;

import android.os.Bundle;

/**
 * The outcomes of a Paytm transaction.
 */
public interface PaytmPaymentTransactionCallback {
    void onTransactionResponse(Bundle bundle);

    void networkNotAvailable();

    void clientAuthenticationFailed(String inErrorMessage);

    void someUIErrorOccurred(String inErrorMessage);

    void onBackPressedCancelTransaction();

    void onTransactionCancel(String inErrorMessage, Bundle inResponse);
}
