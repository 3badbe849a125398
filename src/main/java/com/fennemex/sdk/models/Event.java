/*
 * Models one app event as a name, a value and optional product metadata, set through chaining
 * setters. validate checks the event before it is sent, and toJson builds its JSON form for the
 * event list.
 */
package com.fennemex.sdk.models;

import com.fennemex.sdk.base.BaseEntity;
import com.fennemex.sdk.base.ValidationException;
import com.fennemex.sdk.helpers.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class to hold a single app event
 */
public class Event extends BaseEntity {
    private String          eventName;
    private String          eventValue;
    private ProductInfo    metadata;

    public boolean validate() throws ValidationException {
        // Throws only when StringUtils.areBothEmpty holds for name and value, so an event with
        // just a name, or just a value, passes.
        if(StringUtils.areBothEmpty(eventName, eventValue)){
            throw new ValidationException("Event name and Event Value both are required to send an event.");
        }
        return true;
    }

    public Event setEventName(String eventName) {
        this.eventName = eventName;
        return this;
    }

    public Event setEventValue(String eventValue) {
        this.eventValue = eventValue;
        return this;
    }

    public Event setMetadata(ProductInfo metadata) {
        this.metadata = metadata;
        return this;
    }

    public JSONObject toJson() {
        JSONObject eventObject = new JSONObject();
        try {
            if(StringUtils.isNotEmpty(this.eventName)){
                eventObject.put("eventName",    this.eventName);
            }
            if(StringUtils.isNotEmpty(this.eventValue)){
                eventObject.put("eventValue",   this.eventValue);
            }

            // A null metadata is replaced by an empty object, so the length check below leaves out
            // both missing metadata and a ProductInfo with no fields set.
            JSONObject metadataJson = this.metadata != null ? this.metadata.toJson() : new JSONObject();
            if(metadataJson.length() > 0){
                eventObject.put("metadata", metadataJson);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Fields that are empty are omitted, so an event with only a name yields a single key.
        return eventObject;
    }
}
