/*
 * Pairs each of the two gift-wrap validation failures with the message text that getError returns.
 */
package com.lantetra.marche.bag.giftwrap.giftwrapcustomizepage.enums;

public enum GiftWrapError {

    FIELD_EMPTY("field is required"),

    CHAR_LIMIT_EXCEEDED("character limit exceeded");

    private final String error;

    GiftWrapError(final String error) {
        this.error = error;
    }

    public final String getError() {
        return error;
    }
}
