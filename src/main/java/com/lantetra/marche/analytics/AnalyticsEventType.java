/*
 * Gives the two analytics event kinds lowercase string names, read via getType.
 */
package com.lantetra.marche.analytics;

public enum AnalyticsEventType {

    IDENTIFY("identify"),

    PURCHASE("purchase");

    private final String type;
    AnalyticsEventType(final String s) {
        type = s;
    }

    public final String getType() {
        return type;
    }
}
