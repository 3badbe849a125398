/*
 * Singleton that builds a path from a static order id shared by all callers. After
 * setOrderId("A1"), buildCspPath returns "/csp?f=oid~A1"; if no id has been set, it appends
 * "null".
 */
package com.lantetra.marche.payments.paymentinput.template.paytm;

public final class PaytmOrderPath {

    public static final PaytmOrderPath instance = new PaytmOrderPath();

    private static String orderId;

    private PaytmOrderPath() {
    }

    public final String buildCspPath() {
        StringBuilder sb = new StringBuilder();
        sb.append("/csp?f=oid~");
        sb.append(orderId);
        return sb.toString();
    }

    public final void setOrderId(String orderId) {
        PaytmOrderPath.orderId = orderId;
    }
}
