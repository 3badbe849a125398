// Stand-in for com.payu.custombrowser.PayUCustomBrowserCallback of the PayU Custom Browser SDK (not served here).
package com.payu.custombrowser;

import android.webkit.WebView;

import com.payu.custombrowser.bean.CustomBrowserResultData;

/**
 * What the custom browser reports back: the payment result with PayU's and the merchant's response, or an error.
 */
public abstract class PayUCustomBrowserCallback {

    public void setCBProperties(WebView webview, Bank payUCustomBrowser) {
    }

    public void onPaymentTerminate() {
    }

    public void onPaymentSuccess(String payuResponse, String merchantResponse) {
    }

    public void onPaymentFailure(String payuResponse, String merchantResponse) {
    }

    public void onCBErrorReceived(int code, String errormsg) {
    }

    public void onVpaEntered(String vpa, PackageListDialogFragment packageListDialogFragment) {
    }

    public void onBackApprove() {
    }

    public void isPaymentOptionAvailable(CustomBrowserResultData resultData) {
    }
}
