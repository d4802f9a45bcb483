package com.norsalix.art.model;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import org.json.JSONObject;

/**
 * The snapshot of a data type whose records are not one balance (unlocks, works, achievements,
 * gifts, preferences ...): the type's records as one JSON object, sent as it is.
 */
@JsonObject
public class SnapshotData extends SaveGameBaseData {
    public final JSONObject json;

    public SnapshotData(JSONObject json) {
        this.json = json;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
