/*
 * Two panel kinds, each tied to a fixed lowercase string key that getType returns unchanged.
 */
package com.lantetra.marche.details.crossselling.model;

public enum PanelType {
    PRODUCT_PANEL("product_panel"),
    BUNDLE_PANEL("bundle_panel");

    private final String type;

    PanelType(String type) {
        this.type = type;
    }

    public final String getType() {
        return this.type;
    }

}
