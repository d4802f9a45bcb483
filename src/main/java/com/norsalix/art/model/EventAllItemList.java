/*
 * Holds every event the server lists. The list starts empty, and the mapper sets an empty list
 * when the value is not an array, so parsing never leaves it null.
 */
package com.norsalix.art.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** The server's list of all events, old and current. */
@JsonObject
public class EventAllItemList {
    @JsonField(name = "eventItemList")
    List<EventItem> eventItemList = new ArrayList<>();

    public List<EventItem> getEventItemList() {
        return eventItemList;
    }

    @Override
    public String toString() {
        return "EventAllItemList(eventItemList=" + eventItemList + ")";
    }
}
