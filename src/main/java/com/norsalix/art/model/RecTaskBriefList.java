/*
 * Holds the server's recommended pictures under the JSON key recTaskList.
 */
package com.norsalix.art.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** The server's recommended pictures. */
@JsonObject
public class RecTaskBriefList {
    /**
     * Starts as an empty list rather than null, so a fresh instance returns an empty list from
     * getRecTaskList.
     */
    @JsonField(name = "recTaskList")
    List<PaintingTaskBrief> recTaskList = new ArrayList<>();

    public List<PaintingTaskBrief> getRecTaskList() {
        return recTaskList;
    }

    @Override
    public String toString() {
        return "RecTaskBriefList(recTaskList=" + recTaskList + ")";
    }
}
