/*
 * Collects the device model, OS name and version, IP address, app version and a location snapshot,
 * and turns them into a JSON object for request bodies. Values are read once, when an instance is
 * built, and toJson writes only the fields that hold text.
 */
package com.fennemex.sdk.models;

import android.os.Build;

import com.fennemex.sdk.base.BaseEntity;
import com.fennemex.sdk.helpers.DeviceUtils;
import com.fennemex.sdk.helpers.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class to hold device information
 */
public class DeviceInfo extends BaseEntity {

    private String model            = Build.MODEL;
    private String os               = "Android";
    private String osVersion        = Build.VERSION.RELEASE;
    /**
     * Field initializers run in declaration order during construction, so each new DeviceInfo
     * queries DeviceUtils and builds a fresh LocationInfo at that moment.
     */
    private String ipAddress        = DeviceUtils.getIpAddress();
    private String appVersion       = DeviceUtils.getAppVersion();
    private LocationInfo location   = new LocationInfo();

    public JSONObject toJson() {
        JSONObject deviceInfo = new JSONObject();
        try {
            if(StringUtils.isNotEmpty(this.model)){
                deviceInfo.put("device",     this.model);
            }
            if(StringUtils.isNotEmpty(this.os)){
                deviceInfo.put("os",            this.os);
            }
            if(StringUtils.isNotEmpty(this.osVersion)){
                deviceInfo.put("osVersion",     this.osVersion);
            }
            if(StringUtils.isNotEmpty(this.ipAddress)){
                deviceInfo.put("ipAddress",     this.ipAddress);
            }
            if(StringUtils.isNotEmpty(this.appVersion)){
                deviceInfo.put("appVersion",    this.appVersion);
            }

            JSONObject locationJSON = this.location.toJson();
            // Location is nested only when at least one of its fields was written, so an unknown
            // location leaves the key out rather than sending an empty object.
            if(locationJSON.length() > 0){
                deviceInfo.put("location",      locationJSON);
            }
        } catch (JSONException e) {
            // A failed put skips the keys after it, and the partly filled object is still
            // returned.
            e.printStackTrace();
        }
        return deviceInfo;
    }
}
