/*
 * Reports that a campaign notification was opened. It stores the campaign and organization IDs in
 * the fields CampaignTask holds, and points the request at the open endpoint with the org token as
 * the SITE_ID parameter.
 */
package com.fennemex.sdk.tasks;

import com.fennemex.sdk.base.CampaignTask;
import com.fennemex.sdk.helpers.PreferenceKey;
import com.fennemex.sdk.SdkSession;

/**
 * FCM Open notification Task
 */
public class FcmOpenTask extends CampaignTask {

    public FcmOpenTask(long campaignId, long organizationId) {
        this.campaignId     = campaignId;
        this.organizationId = organizationId;
    }

    @Override
    protected String buildUrl() {
        return PreferenceKey.BASE_URL.value           +
                PreferenceKey.FCM_OPEN_URL.value      +
                "?" + PreferenceKey.SITE_ID.value     +
                "=" + SdkSession.getOrgToken();
    }
}
