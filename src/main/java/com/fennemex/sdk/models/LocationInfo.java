/*
 * Reads country, state and city from the location JSON that DeviceUtils supplies when the object
 * is built, and writes back only the parts that are present.
 */
package com.fennemex.sdk.models;

import com.fennemex.sdk.base.BaseEntity;
import com.fennemex.sdk.helpers.DeviceUtils;
import com.fennemex.sdk.helpers.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the country, state and city of the device
 */
public class LocationInfo extends BaseEntity {
    private String countryCode;
    private String stateName;
    private String stateCode;
    private String city;

    public LocationInfo() {
        JSONObject locationJson = DeviceUtils.getLocationJson();
        // optString with an empty default turns a missing key into an empty value, which toJson
        // then omits. The input key is "country" while the output key is "countryCode".
        this.countryCode        = locationJson.optString("country", "");
        this.stateName          = locationJson.optString("stateName", "");
        this.stateCode          = locationJson.optString("stateCode", "");
        this.city               = locationJson.optString("city", "");
    }

    public JSONObject toJson() {
        JSONObject location = new JSONObject();
        try {
            // Each field is checked on its own, so partial data such as a country with no city
            // still produces an object with just countryCode.
            if(StringUtils.isNotEmpty(this.countryCode)){
                location.put("countryCode", this.countryCode);
            }

            if(StringUtils.isNotEmpty(this.stateName)){
                location.put("stateName",   this.stateName);
            }

            if(StringUtils.isNotEmpty(this.stateCode)){
                location.put("stateCode",   this.stateCode);
            }

            if(StringUtils.isNotEmpty(this.city)){
                location.put("city",        this.city);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return location;
    }
}
