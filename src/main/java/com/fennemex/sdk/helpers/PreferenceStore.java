package com.fennemex.sdk.helpers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's own shared preferences file (app key, device id, org token, base URL).
 */
public class PreferenceStore {
    private static final String PREFERENCES_NAME = "fennemex_sdk";

    private final SharedPreferences sharedPreferences;

    public PreferenceStore(Context context) {
        this.sharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }
}
