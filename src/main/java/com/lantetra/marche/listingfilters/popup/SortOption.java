/*
 * Four sort settings, each a field name plus asc or desc order. LowToHigh and HighToLow share
 * sellingPrice and differ only in order.
 */
package com.lantetra.marche.listingfilters.popup;

public enum SortOption {
    CreatedAt("createdAt", "desc"),
    Popularity("relevance", "asc"),
    LowToHigh("sellingPrice", "asc"),
    HighToLow("sellingPrice", "desc");

    private final String fieldName;
    private final String order;

    SortOption(String fieldName, String order) {
        this.fieldName = fieldName;
        this.order = order;
    }

    public final String getFieldName() {
        return fieldName;
    }

    public final String getOrder() {
        return order;
    }
}
