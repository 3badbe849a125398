/*
 * Names the three gift-wrap form fields, each with the camel-case key string returned by getKey.
 */
package com.lantetra.marche.bag.giftwrap.giftwrapcustomizepage.enums;

public enum GiftWrapField {

    RECIPIENT_NAME("recipientName"),

    SENDER_NAME("senderName"),

    MESSAGE("message");

    private final String key;

    GiftWrapField(final String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }
}
