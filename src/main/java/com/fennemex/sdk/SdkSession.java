/*
 * Keeps SDK identity in shared preferences: an app key and a device id, each generated once as a
 * random UUID and then reused, plus an organization token stored by init. init builds the
 * preference store that every getter reads, then saves the token and submits the initial data
 * task.
 */
package com.fennemex.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.fennemex.sdk.base.FennemexApplication;
import com.fennemex.sdk.helpers.PreferenceKey;
import com.fennemex.sdk.helpers.PreferenceStore;
import com.fennemex.sdk.helpers.StringUtils;
import com.fennemex.sdk.tasks.InitialDataTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public abstract class SdkSession {
    /**
     * Null until init runs, and each getter reads through it.
     */
    private static PreferenceStore preferences;
    private static List syncedList = Collections.synchronizedList(new ArrayList());

    public static String getAppKey() {
        String appKeyValue = getPreferences().getString(PreferenceKey.APP_KEY.value, "");
        // A missing key reads as empty, so the first call stores a fresh UUID and later calls
        // return that same one.
        if (StringUtils.isEmpty(appKeyValue)) {
            appKeyValue = UUID.randomUUID().toString();
            getPreferences().edit().putString(PreferenceKey.APP_KEY.value, appKeyValue).apply();
        }

        return appKeyValue;

    }

    public static String getDeviceId() {
        String deviceId = getPreferences().getString(PreferenceKey.DEVICE_ID_KEY.value, "");
        if (StringUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString();
            getPreferences().edit().putString(PreferenceKey.DEVICE_ID_KEY.value, deviceId).apply();
        }
        return deviceId;
    }

    public static String getOrgToken() {
        // Returns an empty string when no token has been saved.
        return getPreferences().getString(PreferenceKey.ORG_TOKEN_KEY.value, "");
    }

    public static SharedPreferences getPreferences() {
        return preferences.getSharedPreferences();
    }

    /*
        sets up the preference store, saves the organization token and starts the initial data task
    */
    public static void init(String orgToken, Context context) {
        // Order matters here: saving the token needs the store to exist first, and the token is
        // stored before the task is submitted.
        createPreferences(context);
        saveOrgToken(orgToken);
        startSync();
    }

    private static void createPreferences(Context context) {
        // Uses the context saved by FennemexApplication.onCreate, so the application must be created
        // before init.
        preferences = new PreferenceStore(FennemexApplication.getAppContext());
    }

    /*
       submits the initial data task
    */
    public static void startSync() {
        InitialDataTask initialDataTask = new InitialDataTask();
        initialDataTask.submit();
    }

    private static void saveOrgToken(String orgToken) {
        getPreferences().edit().putString(PreferenceKey.ORG_TOKEN_KEY.value, orgToken).apply();
    }
}
