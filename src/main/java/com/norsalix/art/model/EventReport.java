package com.norsalix.art.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.HashMap;
import java.util.Map;

/** The periodic event report: counters per event id, uploaded at most every ten minutes. */
@JsonObject
public class EventReport {
    @JsonField
    public Map<String, ReportEventItem> events = new HashMap<>();

    @Override
    public String toString() {
        return "EventReport{events=" + events + "}";
    }
}
