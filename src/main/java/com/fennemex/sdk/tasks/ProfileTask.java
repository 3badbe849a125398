/*
 * Sends a profile update for the user to the server. The setters chain, each returning the task,
 * so a caller fills the fields and then calls submit from BaseTask. On the worker thread, execute
 * posts buildBody to buildUrl. Unset or empty fields are left out of the body, so an update
 * carries only what was given.
 */
package com.fennemex.sdk.tasks;

import com.fennemex.sdk.base.BaseTask;
import com.fennemex.sdk.helpers.PreferenceKey;
import com.fennemex.sdk.helpers.StringUtils;
import com.fennemex.sdk.SdkSession;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Profile update task: the user's phone, email, name and organization
 */
public class ProfileTask extends BaseTask {

    private String phone;
    private String email;
    private String name;
    private String organization;

    public ProfileTask setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public ProfileTask setEmail(String email) {
        this.email = email;
        return this;
    }

    public ProfileTask setName(String name) {
        this.name = name;
        return this;
    }

    public ProfileTask setOrganization(String organization) {
        this.organization = organization;
        return this;
    }

    @Override
    protected String buildUrl() {
        return PreferenceKey.BASE_URL.value           +
                PreferenceKey.PROFILE_URL.value       +
                "?" + PreferenceKey.SITE_ID.value     +
                "=" + SdkSession.getOrgToken();
    }

    @Override
    public JSONObject buildBody() {
        JSONObject body = new JSONObject();
        try {
            // Fields that were not set are left out.
            if(StringUtils.isNotEmpty(this.phone)){
                body.put("phone",        this.phone);
            }
            if(StringUtils.isNotEmpty(this.email)){
                body.put("email",        this.email);
            }
            if(StringUtils.isNotEmpty(this.name)){
                body.put("name",         this.name);
            }
            if(StringUtils.isNotEmpty(this.organization)){
                body.put("organization", this.organization);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    @Override
    protected boolean validate() {
        // No field is required, so every submitted profile task is queued, even one with an empty
        // body.
        return true;
    }
}
