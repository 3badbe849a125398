package com.fennemex.sdk.helpers;

/**
 * Keys of the SDK's stored preferences, the site id query parameter, and the server's base URL
 * and paths. BASE_URL is a setting: BaseTask takes it from the stored BASE_URL_KEY preference
 * before each send and falls back to DEFAULT_BASE_URL.
 */
public enum PreferenceKey {
    APP_KEY("fennemex_app_key"),
    DEVICE_ID_KEY("fennemex_device_id"),
    ORG_TOKEN_KEY("fennemex_org_token"),
    BASE_URL_KEY("fennemex_base_url"),
    SITE_ID("siteId"),
    BASE_URL(PreferenceKey.DEFAULT_BASE_URL),
    INITIAL_DATA_URL("sdk/v1/initial-data"),
    EVENT_DATA_URL("sdk/v1/event-data"),
    FCM_REGISTRATION_URL("sdk/v1/fcm/registration"),
    FCM_DEVICE_MAPPING_URL("sdk/v1/fcm/device-mapping"),
    FCM_READ_URL("sdk/v1/fcm/read"),
    FCM_OPEN_URL("sdk/v1/fcm/open"),
    PROFILE_URL("sdk/v1/profile");

    public static final String DEFAULT_BASE_URL = "https://sdk.fennemex.example/";

    public String value;

    PreferenceKey(String value) {
        this.value = value;
    }
}
