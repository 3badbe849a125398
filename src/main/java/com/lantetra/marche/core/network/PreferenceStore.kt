/*
 * Keeps settings in one private SharedPreferences file named after the app, with some values
 * mirrored in fields so reads skip the file. init must run before any other member because
 * sharedPref is lateinit. guestId, demoAccount, searchQuery and fcmToken load once there, while
 * getBaseUrl reads the file on every call. Writes use apply, which changes the in-memory
 * preferences at once and saves them in the background.
 */
package com.lantetra.marche.core.network

import android.content.Context
import android.content.SharedPreferences
import com.lantetra.R

/**
 * A single source of truth object to handle `SharedPreferences`
 */

object PreferenceStore {
    private lateinit var sharedPref: SharedPreferences

    var guestId: String? = null
        private set

    var demoAccount: String? = null
        private set

    var searchQuery: String? = null
        private set

    var fcmToken: String? = null
        private set

    /** Opens the preferences and loads the stored values before any request or save reads them */
    fun init(context: Context) {
        this.sharedPref = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE)

        // Init properties
        guestId = sharedPref.getString(HeaderName.X_GUEST_ID.value, null)
        demoAccount = sharedPref.getString(StorageKey.DEMO_ACCOUNT.value, null)
        searchQuery = sharedPref.getString(StorageKey.SEARCH_QUERY.value, null)
        fcmToken = sharedPref.getString(StorageKey.FCM_TOKEN.value, null)
    }

    fun saveFcmToken(value: String?) {
        this.fcmToken = value
        sharedPref.edit().putString(StorageKey.FCM_TOKEN.value, value).apply()
    }

    /**
     * Called with no arguments, it sets guestId to null and removes the guest-id entry, because
     * putString with a null value deletes the key.
     */
    fun saveValue(key: String = HeaderName.X_GUEST_ID.value, value: String? = null) {
        this.guestId = value
        sharedPref.edit().putString(key, value).apply()
    }

    /**
     * Only the field changes and nothing is written, so a later init still loads whatever query
     * was stored before.
     */
    fun updateSearchQuery(keyword: String?) {
        this.searchQuery = keyword
    }

    /** Read from the preferences on each call */
    fun getBaseUrl(): String? = sharedPref.getString(StorageKey.BASE_URL.value, null)

    fun saveBaseUrl(value: String?) {
        sharedPref.edit().putString(StorageKey.BASE_URL.value, value).apply()
    }

    fun saveDemoAccount(accountType: String?) {
        this.demoAccount = accountType
        sharedPref.edit().putString(StorageKey.DEMO_ACCOUNT.value, accountType).apply()
    }
}
