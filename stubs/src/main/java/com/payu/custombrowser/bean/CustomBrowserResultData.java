// Stand-in for com.payu.custombrowser.bean.CustomBrowserResultData of the PayU Custom Browser SDK (not served here).
package com.payu.custombrowser.bean;

/**
 * The answer to a payment option check, passed to PayUCustomBrowserCallback.isPaymentOptionAvailable.
 */
public class CustomBrowserResultData {
}
