package com.norsalix.art.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/** One theme as the server sends it: its id, name and pictures. */
@JsonObject
public class ThemeInfo {
    @JsonField(name = "id")
    public String id;

    @JsonField(name = "name")
    public String name;

    @JsonField(name = "list")
    public List<PaintingTaskBrief> list;

    @Override
    public String toString() {
        return "ThemeInfo(id=" + id + ", name=" + name + ", list=" + list + ")";
    }
}
