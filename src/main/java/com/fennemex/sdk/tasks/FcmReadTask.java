/*
 * Reports that a campaign notification was read. It stores the campaign and organization IDs in
 * the fields CampaignTask holds, and points the request at the read endpoint with the org token as
 * the SITE_ID parameter.
 */
package com.fennemex.sdk.tasks;

import com.fennemex.sdk.base.CampaignTask;
import com.fennemex.sdk.helpers.PreferenceKey;
import com.fennemex.sdk.SdkSession;

/**
 * FCM notification read task
 */
public class FcmReadTask extends CampaignTask {

    public FcmReadTask(long campaignId, long organizationId) {
        this.campaignId     = campaignId;
        this.organizationId = organizationId;
    }

    @Override
    protected String buildUrl() {
        return PreferenceKey.BASE_URL.value           +
                PreferenceKey.FCM_READ_URL.value      +
                "?" + PreferenceKey.SITE_ID.value     +
                "=" + SdkSession.getOrgToken();
    }

}
