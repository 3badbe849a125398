/*
 * Shape variants tied to type strings returned by getType; CIRCLE_V2 maps to "circlev2".
 */
package com.lantetra.marche.shared.views.circular;

public enum CircularShape {

    CIRCLE("circle"),
    SQUARE("square"),
    CIRCLE_V2("circlev2");

    private final String type;

    CircularShape(String type) {
        this.type = type;
    }

    public final String getType() {
        return this.type;
    }

}
