/*
 * Two named integer codes, 10 and 41, exposed through getValue.
 */
package com.lantetra.marche.main.model;

public enum ActivityResultCode {
    APP_UPDATED_CODE(10),
    PAYTM_RESULT_CODE(41);

    private final int value;

    ActivityResultCode(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
