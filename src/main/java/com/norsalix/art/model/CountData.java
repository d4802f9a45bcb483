package com.norsalix.art.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/** A balance snapshot ("type_hint", "type_diamond"): the count as stored on this device. */
@JsonObject
public class CountData extends SaveGameBaseData {
    @JsonField(name = "count")
    public int count;
}
