package com.norsalix.art.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/** What the server says about itself; check-in counts its days from the server's date. */
@JsonObject
public class ServerData {
    @JsonField(name = "date")
    String date;

    public String getDate() {
        return date;
    }

    @Override
    public String toString() {
        return "ServerData(date=" + date + ")";
    }
}
