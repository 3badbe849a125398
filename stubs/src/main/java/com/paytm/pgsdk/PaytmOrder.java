// Stand-in for com.paytm.pgsdk.PaytmOrder of the Paytm All-in-One SDK (not served here).
package com.paytm.pgsdk;

/**
 * One Paytm transaction: the order, the merchant id, the transaction token the merchant's server got from Paytm,
 * the amount and the merchant's callback URL.
 */
public class PaytmOrder {
    private final String orderId;
    private final String mid;
    private final String txnToken;
    private final String amount;
    private final String callbackUrl;

    public PaytmOrder(String orderId, String mid, String txnToken, String amount, String callbackUrl) {
        this.orderId = orderId;
        this.mid = mid;
        this.txnToken = txnToken;
        this.amount = amount;
        this.callbackUrl = callbackUrl;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getMid() {
        return mid;
    }

    public String getTxnToken() {
        return txnToken;
    }

    public String getAmount() {
        return amount;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }
}
