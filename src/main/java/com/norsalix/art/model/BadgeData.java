package com.norsalix.art.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/** The server's answer to a badge request: the badge, if there is one. */
@JsonObject
public class BadgeData {
    @JsonField(name = "badge")
    Badge badge;

    public Badge getBadge() {
        return badge;
    }

    @Override
    public String toString() {
        return "BadgeData(badge=" + badge + ")";
    }
}
