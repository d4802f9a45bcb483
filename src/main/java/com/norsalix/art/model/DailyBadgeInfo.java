/*
 * Holds one daily badge as DailyBadgeInfo$$JsonObjectMapper fills it. The fields are
 * package-private, so the mapper in the same package sets them directly. getAllPaintList returns
 * the stored list itself, so a caller's changes to it show up in this object.
 */
package com.norsalix.art.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** A daily badge: its key, title and picture, the time it opens (ms) and the paintings it holds. */
@JsonObject
public class DailyBadgeInfo {
    @JsonField(name = "badgeKey")
    String badgeKey;

    @JsonField(name = "title")
    String title;

    @JsonField(name = "imageUrl")
    String imageUrl;

    @JsonField(name = "minOpenTimeStamp")
    long minOpenTimeStamp;

    /**
     * Starts empty, so a badge whose JSON has no "allPaintList" still returns a non-null list.
     */
    @JsonField(name = "allPaintList")
    List<PaintingTaskBrief> allPaintList = new ArrayList<>();

    public String getBadgeKey() {
        return badgeKey;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public long getMinOpenTimeStamp() {
        return minOpenTimeStamp;
    }

    public List<PaintingTaskBrief> getAllPaintList() {
        return allPaintList;
    }

    @Override
    public String toString() {
        // title and imageUrl are left out of this text.
        return "DailyBadgeInfo(badgeKey=" + badgeKey + ", minOpenTimeStamp=" + minOpenTimeStamp + ", allPaintList=" + allPaintList + ")";
    }
}
