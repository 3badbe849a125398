/*
 * Search action kinds, each tied to the lowercase type string that getType returns.
 */
package com.lantetra.marche.search.model;

public enum SearchActionType {
    VIEW("view"),
    CONVERTED("converted"),
    CLICK("click");

    private final String type;

    SearchActionType(String type) {
        this.type = type;
    }

    public final String getType() {
        return this.type;
    }
}
