/*
 * Three constants, each holding a fixed lowercase key string that getValue returns unchanged.
 */
package com.lantetra.marche.main.model;

public enum ActionExtraKey {
    ACTION("action"),
    LOCAL_PATH("local-path"),
    INTENT_ACTION("intent-action");

    private final String value;

    ActionExtraKey(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

}
