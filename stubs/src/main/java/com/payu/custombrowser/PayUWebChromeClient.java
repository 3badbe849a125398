// Stand-in for com.payu.custombrowser.PayUWebChromeClient of the PayU Custom Browser SDK (not served here).
package com.payu.custombrowser;

import android.webkit.WebChromeClient;

/**
 * The chrome client that the custom browser's web view needs.
 */
public class PayUWebChromeClient extends WebChromeClient {
    private final Bank bank;

    public PayUWebChromeClient(Bank bank) {
        this.bank = bank;
    }
}
