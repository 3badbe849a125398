/*
 * Callback that delivers a result either as a Bundle response or as a plain string message.
 */
package com.lantetra.marche.payments.paymentinput.template.paytm;

import android.os.Bundle;

public interface PaytmCallback {
    void onBundleResponse(Bundle bundle);

    void onResponse(String message);
}
