/*
 * Reads a string from a JSONObject and turns a JSONException, such as one from a missing key, into
 * null instead of a thrown error.
 */
package com.lantetra.marche.notification;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonStrings {

    public static final String getString(JSONObject jsonObject, String key) {
        return getStringOrNull(jsonObject, key);
    }

    private static final String getStringOrNull(JSONObject jsonObject, String key) {
        try {
            return jsonObject.getString(key);
        } catch (JSONException unused) {
            return null;
        }
    }

}
