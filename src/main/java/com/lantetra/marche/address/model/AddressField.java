/*
 * Ties each address form field to a page id string, read through getPageId, made of a colon and a
 * short key; PHONENO's key is phone.
 */
package com.lantetra.marche.address.model;

public enum AddressField {

    NAME(":name"),

    LANDMARK(":landmark"),

    PINCODE(":pincode"),

    CITY(":city"),

    STATE(":state"),

    STREET(":street"),

    LOCALITY(":locality"),

    PHONENO(":phone"),

    EMAIL(":email"),

    GST(":gst");

    private final String pageId;

    AddressField(final String pageId) {
        this.pageId = pageId;
    }

    public final String getPageId() {
        return pageId;
    }
}
