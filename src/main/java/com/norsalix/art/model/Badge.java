package com.norsalix.art.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** A daily badge as the server sends it: the pictures that light it up. */
@JsonObject
public class Badge {
    @JsonField(name = "resList")
    List<PaintingTaskBrief> resList = new ArrayList<>();

    public List<PaintingTaskBrief> getResList() {
        return resList;
    }
}
