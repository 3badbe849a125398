// Stand-in for com.payu.custombrowser.bean.CustomBrowserConfig of the PayU Custom Browser SDK (not served here).
package com.payu.custombrowser.bean;

/**
 * One payment for the custom browser: the merchant key and transaction id, the form data and the PayU URL it is
 * posted to, and the browser's options.
 */
public class CustomBrowserConfig {
    private final String merchantKey;
    private final String transactionID;
    private String payuPostData;
    private String postURL;
    private boolean viewPortWideEnable;
    private boolean merchantSMSPermission;
    private boolean autoApprove;
    private boolean autoSelectOTP;

    public CustomBrowserConfig(String merchantKey, String transactionID) {
        this.merchantKey = merchantKey;
        this.transactionID = transactionID;
    }

    public String getMerchantKey() {
        return merchantKey;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public String getPayuPostData() {
        return payuPostData;
    }

    public void setPayuPostData(String payuPostData) {
        this.payuPostData = payuPostData;
    }

    public String getPostURL() {
        return postURL;
    }

    public void setPostURL(String postURL) {
        this.postURL = postURL;
    }

    public boolean isViewPortWideEnable() {
        return viewPortWideEnable;
    }

    public void setViewPortWideEnable(boolean viewPortWideEnable) {
        this.viewPortWideEnable = viewPortWideEnable;
    }

    public void setMerchantSMSPermission(boolean merchantSMSPermission) {
        this.merchantSMSPermission = merchantSMSPermission;
    }

    public boolean isAutoApprove() {
        return autoApprove;
    }

    public void setAutoApprove(boolean autoApprove) {
        this.autoApprove = autoApprove;
    }

    public boolean isAutoSelectOTP() {
        return autoSelectOTP;
    }

    public void setAutoSelectOTP(boolean autoSelectOTP) {
        this.autoSelectOTP = autoSelectOTP;
    }
}
