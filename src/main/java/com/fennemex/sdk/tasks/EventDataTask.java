/*
 * Queues events and sends them, together with a device snapshot, to the event data endpoint.
 * Callers chain addEvent. validate then checks every queued event, and buildBody writes deviceInfo
 * plus an eventData array of the events' JSON.
 */
package com.fennemex.sdk.tasks;

import com.fennemex.sdk.base.BaseTask;
import com.fennemex.sdk.helpers.PreferenceKey;
import com.fennemex.sdk.models.DeviceInfo;
import com.fennemex.sdk.models.Event;
import com.fennemex.sdk.models.EventList;
import com.fennemex.sdk.base.ValidationException;
import com.fennemex.sdk.SdkSession;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * EventDataTask
 */
public class EventDataTask extends BaseTask {

    private EventList eventList     = new EventList();
    /**
     * The snapshot is taken when the task is created, not when the body is built, so device and
     * location values are those current at construction.
     */
    private DeviceInfo deviceInfo   = new DeviceInfo();

    private EventDataTask append(Event event){
        eventList.add(event);
        return this;
    }

    @Override
    protected String buildUrl() {
        // The endpoint is the base URL and the event path, plus a query parameter named by SITE_ID
        // that carries the session's org token, read each time the URL is built.
        return PreferenceKey.BASE_URL.value           +
                PreferenceKey.EVENT_DATA_URL.value    +
                "?" + PreferenceKey.SITE_ID.value     +
                "=" + SdkSession.getOrgToken();
    }

    @Override
    public JSONObject buildBody() {
        JSONObject body = new JSONObject();
        try {

            /* Device Info */
            DeviceInfo di = this.deviceInfo != null ? this.deviceInfo : new DeviceInfo();
            body.put("deviceInfo",  di.toJson());

            /* Event Info */
            JSONArray eventInfo = new JSONArray();

            // With no events, eventData is left out entirely rather than sent as an empty array.
            if(this.eventList.size() > 0){
                for(Event event : this.eventList){
                    JSONObject eventJson = event.toJson();
                    // Events whose JSON came out empty are dropped, so the array can be shorter
                    // than the list. For example, three events where one has nothing set give two
                    // entries.
                    if(eventJson.length() > 0){
                        eventInfo.put(eventJson);
                    }
                }
                body.put("eventData",    eventInfo);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    @Override
    protected boolean validate() throws ValidationException {
        // eventList.validate throws on the first bad event with that event's own message, so this
        // message is used only if the list returns false.
        if(!this.eventList.validate()){
            throw new ValidationException("Provide valid event data");
        }
        return true;
    }

    public EventDataTask addEvent(Event event) {
        this.append(event);
        return this;
    }

}
