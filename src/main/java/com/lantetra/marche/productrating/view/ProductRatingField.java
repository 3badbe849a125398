/*
 * Rating form fields, each tied to the lowercase key string that getValue returns.
 */
package com.lantetra.marche.productrating.view;

public enum ProductRatingField {
    TITLE("title"), DESCRIPTION("description");

    private final String value;

    ProductRatingField(String type) {
        this.value = type;
    }

    public final String getValue() {
        return this.value;
    }

}
