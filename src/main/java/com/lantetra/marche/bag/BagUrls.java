/*
 * Holds one public base URL constant, also returned by getBaseUrl.
 */
package com.lantetra.marche.bag;

public abstract class BagUrls {

    public static final String baseUrl = "https://www.store.example/";

    public static final String getBaseUrl() {
        return baseUrl;
    }
}
