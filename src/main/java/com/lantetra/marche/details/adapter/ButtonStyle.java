/*
 * Two button styles, each holding a fixed string key that getType returns unchanged.
 */
package com.lantetra.marche.details.adapter;

public enum ButtonStyle {
    PRIMARY("primary-button"),
    SECONDARY("secondary-button");

    private final String type;

    ButtonStyle(String type) {
        this.type = type;
    }

    public final String getType() {
        return this.type;
    }
}
