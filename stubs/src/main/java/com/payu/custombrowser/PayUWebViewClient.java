// Stand-in for com.payu.custombrowser.PayUWebViewClient of the PayU Custom Browser SDK (not served here).
package com.payu.custombrowser;

import android.webkit.WebViewClient;

/**
 * The web view client that the custom browser's web view needs, for the merchant key of the order.
 */
public class PayUWebViewClient extends WebViewClient {
    private final Bank bank;
    private final String merchantKey;

    public PayUWebViewClient(Bank bank, String merchantKey) {
        this.bank = bank;
        this.merchantKey = merchantKey;
    }
}
