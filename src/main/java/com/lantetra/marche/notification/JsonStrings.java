package com.lantetra.marche.notification;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonStrings {

    /**
     * Returns null instead of throwing when the key is missing from jsonObject.
     */
    public static final String getString(JSONObject jsonObject, String k) {
        return getStringOrNull(jsonObject, k);
    }

    private static final String getStringOrNull(JSONObject jsonObject, String str) {
        try {
            return jsonObject.getString(str);
        } catch (JSONException unused) {
            return null;
        }
    }

}
