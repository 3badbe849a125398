package com.lantetra.marche.core.network

/**
 * Keys of the values PreferenceStore keeps in SharedPreferences.
 */
enum class StorageKey(val value: String) {
    DEMO_ACCOUNT("demo-account"),
    SEARCH_QUERY("search-query"),
    FCM_TOKEN("fcm-token"),
    BASE_URL("base-url")
}
