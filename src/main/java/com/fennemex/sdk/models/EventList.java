/*
 * A list of events that validates as a whole: validate calls each event's check in order and stops
 * at the first one that throws.
 */
package com.fennemex.sdk.models;

import com.fennemex.sdk.base.ValidationException;

import java.util.ArrayList;

/**
 * Event list
 */
public class EventList extends ArrayList<Event> {

    public boolean validate() throws ValidationException {
        for (Event event: this) {
            if(!event.validate())
                throw new ValidationException();
        }
        return true;
    }
}
