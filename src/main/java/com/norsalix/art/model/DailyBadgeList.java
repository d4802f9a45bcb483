/*
 * Wraps the "dailyBadgeList" array of a response. The list starts empty, and the mapper sets an
 * empty list whenever the value is not an array, so after parsing getDailyBadgeList does not
 * return null.
 */
package com.norsalix.art.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** One page of the server's daily badges (CommonApi.getDailyBadgeList). */
@JsonObject
public class DailyBadgeList {
    @JsonField(name = "dailyBadgeList")
    List<DailyBadgeInfo> dailyBadgeList = new ArrayList<>();

    public List<DailyBadgeInfo> getDailyBadgeList() {
        return dailyBadgeList;
    }

    @Override
    public String toString() {
        return "DailyBadgeList(dailyBadgeList=" + dailyBadgeList + ")";
    }
}
