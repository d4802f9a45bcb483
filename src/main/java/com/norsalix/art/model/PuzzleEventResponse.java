package com.norsalix.art.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** The server's answer to a puzzle event request: the events it lists. */
@JsonObject
public class PuzzleEventResponse {
    @JsonField(name = "eventItemList")
    List<EventItem> eventItemList = new ArrayList<>();

    public List<EventItem> getEventItemList() {
        return eventItemList;
    }

    @Override
    public String toString() {
        return "PuzzleEventResponse(eventItemList=" + eventItemList + ")";
    }
}
