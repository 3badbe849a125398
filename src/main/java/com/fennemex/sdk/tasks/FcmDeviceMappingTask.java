/*
 * Sends a Firebase registration ID to the device-mapping endpoint, with the session's org token in
 * the query string. validate rejects an empty ID, and buildBody puts the ID under registrationId.
 */
package com.fennemex.sdk.tasks;

import com.fennemex.sdk.base.BaseTask;
import com.fennemex.sdk.base.ValidationException;
import com.fennemex.sdk.helpers.PreferenceKey;
import com.fennemex.sdk.helpers.StringUtils;
import com.fennemex.sdk.SdkSession;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * FCM Device mapping task
 */
public class FcmDeviceMappingTask extends BaseTask {

    private String registrationId;

    public FcmDeviceMappingTask(String registrationId) {
        this.registrationId = registrationId;
    }

    @Override
    protected String buildUrl() {
        // Built on each call from the base URL and the device-mapping path, with a SITE_ID
        // parameter set to the current org token.
        return PreferenceKey.BASE_URL.value                      +
                PreferenceKey.FCM_DEVICE_MAPPING_URL.value      +
                "?" + PreferenceKey.SITE_ID.value   +
                "=" + SdkSession.getOrgToken();
    }

    @Override
    public JSONObject buildBody() {
        JSONObject body = new JSONObject();
        try {
            // Guarded the same way validate checks, so an empty ID yields an empty body rather
            // than a blank field.
            if(StringUtils.isNotEmpty(this.registrationId)){
                body.put("registrationId", this.registrationId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    @Override
    protected boolean validate() throws ValidationException {
        if(StringUtils.isEmpty(this.registrationId)){
            throw new ValidationException("Firebase registration ID cannot be blank");
        }
        return true;
    }
}
