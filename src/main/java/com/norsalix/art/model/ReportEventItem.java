package com.norsalix.art.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/** Per-event counters kept for the periodic event report: how often an event was shown and clicked. */
@JsonObject
public class ReportEventItem {
    @JsonField
    public int show;

    @JsonField
    public int click;

    public ReportEventItem() {
    }

    public ReportEventItem(int show, int click) {
        this.show = show;
        this.click = click;
    }

    @Override
    public String toString() {
        return "ReportEventItem{show=" + show + ", click=" + click + "}";
    }
}
