/*
 * Holds the badges that BadgeList$$JsonObjectMapper parses. The field starts empty, so a response
 * without "badgeList" still gives a non-null list.
 */
package com.norsalix.art.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** The server's badge quests. */
@JsonObject
public class BadgeList {
    @JsonField(name = "badgeList")
    List<Badge> badgeList = new ArrayList<>();

    public List<Badge> getBadgeList() {
        return badgeList;
    }

    @Override
    public String toString() {
        return "BadgeList(badgeList=" + badgeList + ")";
    }
}
