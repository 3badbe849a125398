/*
 * Sends a device snapshot to the initial data endpoint, with the org token in the query string.
 * There is no input to check, so validate always passes.
 */
package com.fennemex.sdk.tasks;

import com.fennemex.sdk.base.BaseTask;
import com.fennemex.sdk.helpers.PreferenceKey;
import com.fennemex.sdk.models.DeviceInfo;
import com.fennemex.sdk.SdkSession;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Initial Data task to get things initialized
 */
public class InitialDataTask extends BaseTask {

    @Override
    protected String buildUrl() {
        return PreferenceKey.BASE_URL.value             +
                PreferenceKey.INITIAL_DATA_URL.value    +
                "?" + PreferenceKey.SITE_ID.value       +
                "=" + SdkSession.getOrgToken();
    }

    @Override
    public JSONObject buildBody() {
        JSONObject body = new JSONObject();
        try {
            // A new DeviceInfo is built on each call, so every body reflects device, IP and
            // location values read at that moment.
            body.put("deviceInfo", new DeviceInfo().toJson());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    @Override
    protected boolean validate() {
        return true;
    }
}
