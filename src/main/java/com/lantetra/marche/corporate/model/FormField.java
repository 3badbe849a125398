/*
 * Pairs each form field with its string key, which getValue returns.
 */
package com.lantetra.marche.corporate.model;

public enum FormField {

    NAME("name"),
    MOBILE("mobile"),
    EMAIL("email"),
    COMPANY_NAME("companyName"),
    QUANTITY("quantity"),
    QUERY("query");

    private final String value;

    FormField(String value) {
        this.value = value;
    }

    @SuppressWarnings("SameParameterValue")
    public final String getValue() {
        return value;
    }
}
