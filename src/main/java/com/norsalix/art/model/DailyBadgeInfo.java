package com.norsalix.art.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** A daily badge: the time it opens (ms) and the paintings it holds. */
@JsonObject
public class DailyBadgeInfo {
    @JsonField(name = "minOpenTimeStamp")
    long minOpenTimeStamp;

    @JsonField(name = "allPaintList")
    List<PaintingTaskBrief> allPaintList = new ArrayList<>();

    public long getMinOpenTimeStamp() {
        return minOpenTimeStamp;
    }

    public List<PaintingTaskBrief> getAllPaintList() {
        return allPaintList;
    }

    @Override
    public String toString() {
        return "DailyBadgeInfo(minOpenTimeStamp=" + minOpenTimeStamp + ", allPaintList=" + allPaintList + ")";
    }
}
