package com.norsalix.art.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * The server's answer to a search: the pictures found and the recommended topics, with the
 * keywords searched for (set by the app, also on a failed search).
 */
@JsonObject
public class SearchResult {
    @JsonField(name = "keywords")
    String keywords;

    @JsonField(name = "list")
    List<PaintingTaskBrief> list;

    @JsonField(name = "recommendList")
    List<PaintingTaskBrief> recommendList;

    @JsonField(name = "topics")
    List<String> topics;

    public SearchResult() {
    }

    /**
     * Kotlin default-argument form: each bit of mask set (2, 4, 8) leaves the matching later
     * argument at its default, null.
     */
    public SearchResult(String keywords, List<PaintingTaskBrief> list, List<PaintingTaskBrief> recommendList,
            List<String> topics, int mask, Object marker) {
        this.keywords = (mask & 1) != 0 ? null : keywords;
        this.list = (mask & 2) != 0 ? null : list;
        this.recommendList = (mask & 4) != 0 ? null : recommendList;
        this.topics = (mask & 8) != 0 ? null : topics;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    @Override
    public String toString() {
        return "SearchResult(keywords=" + keywords + ", list=" + list + ", recommendList=" + recommendList
                + ", topics=" + topics + ")";
    }
}
