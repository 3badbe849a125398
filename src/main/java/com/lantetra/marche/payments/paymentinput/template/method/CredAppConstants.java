/*
 * Exposes one public static string; the getter returns whatever value it currently holds.
 */
package com.lantetra.marche.payments.paymentinput.template.method;

public abstract class CredAppConstants {
    public static String credAppPresent = "CRED_APP_PRESENT";

    public static final String getCredAppPresent() {
        return credAppPresent;
    }
}
