package com.norsalix.art.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/** The server's answer to a single event request: the event, if there is one. */
@JsonObject
public class EventItemResponse {
    @JsonField(name = "eventItem")
    EventItem eventItem;

    public EventItem getEventItem() {
        return eventItem;
    }

    @Override
    public String toString() {
        return "EventItemResponse(eventItem=" + eventItem + ")";
    }
}
