/*
 * Holds the server's gifInfoList entries, starting as an empty list rather than null; the getter
 * hands out that same list.
 */
package com.norsalix.art.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** The server's list of animated pictures. */
@JsonObject
public class GifInfoList {
    @JsonField(name = "gifInfoList")
    List<GifInfo> gifInfoList = new ArrayList<>();

    public List<GifInfo> getGifInfoList() {
        return gifInfoList;
    }

    @Override
    public String toString() {
        return "GifInfoList(gifInfoList=" + gifInfoList + ")";
    }
}
