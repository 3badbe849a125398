/*
 * Payment states, each carrying a status string that equals its constant name and is returned by
 * getStatus.
 */
package com.lantetra.marche.paymentprocessing.model;

public enum PaymentStatus {
    PROCESSING("PROCESSING"),
    COMPLETED("COMPLETED"),
    FAILED("FAILED");

    private final String status;

    PaymentStatus(String status) {
        this.status = status;
    }

    public final String getStatus() {
        return this.status;
    }
}
