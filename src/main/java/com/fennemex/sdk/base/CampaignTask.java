/*
 * Base for tasks that send their campaign and organization ids as JSON, and that accept a task
 * only when at least one of those ids is positive.
 */
package com.fennemex.sdk.base;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base class for tasks that carry campaign and organization ids
 */
public abstract class CampaignTask extends BaseTask {
    public String deviceToken = null;
    public long campaignId = 0;
    public long organizationId = 0;
    public String payload = null;
    protected String title = "";

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Non-positive ids are left out; for example, campaignId 5 with organizationId 0 gives
            // {"campaignId":5}.
            if (this.campaignId > 0)
                jsonObject.put("campaignId", this.campaignId);
            if (this.organizationId > 0)
                jsonObject.put("organizationId", this.organizationId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    protected boolean validate() throws ValidationException {
        // The check fails only when both ids are 0 or below, so one positive id is enough.
        if (this.campaignId < 1 && this.organizationId < 1) {
            throw new ValidationException("Firebase registration ID cannot be less than or equal to 0");
        }
        return true;
    }
}
