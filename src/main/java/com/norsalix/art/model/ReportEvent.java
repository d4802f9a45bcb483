package com.norsalix.art.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * One analytics event as sent to the app's event server: its name, its parameters (the bundle's
 * text form), the time in seconds and the reporting user's id.
 */
@JsonObject
public class ReportEvent {
    @JsonField
    public String eventName;

    @JsonField
    public String params;

    @JsonField
    public long time;

    @JsonField
    public String userId;

    public ReportEvent() {
    }

    public ReportEvent(String eventName, String params, long time, String userId) {
        this.eventName = eventName;
        this.params = params;
        this.time = time;
        this.userId = userId;
    }
}
