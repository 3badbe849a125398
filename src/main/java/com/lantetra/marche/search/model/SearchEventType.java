/*
 * Search event kinds, each tied to a readable event name in title case, such as "Product Viewed",
 * which getValue returns.
 */
package com.lantetra.marche.search.model;

public enum SearchEventType {
    PRODUCT_VIEW("Product Viewed"),
    CATEGORY_VIEW("Category Viewed"),
    SEARCH_RESULTS_CLICKED("Search Results Clicked"),
    PRODUCT_ADDED_TO_CART("Product Added to Cart"),
    PRODUCT_PURCHASED("Product Purchased"),
    PRODUCT_ADDED_TO_WISHLIST("Product Added to Wishlist");

    private final String value;

    SearchEventType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

}
