package com.norsalix.art.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/** The server's pictures similar to one picture; shown as recommendations under a task list. */
@JsonObject
public class SimilarResource {
    @JsonField(name = "list")
    public List<PaintingTaskBrief> list;

    @Override
    public String toString() {
        return "SimilarResource(list=" + list + ")";
    }
}
