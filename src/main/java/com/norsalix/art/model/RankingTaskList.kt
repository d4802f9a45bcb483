/*
 * Holds the painting task briefs that are read from and written under the JSON key "resources",
 * defaulting to an empty list.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class RankingTaskList(
    @JsonField(name = ["resources"])
    var resources: List<PaintingTaskBrief> = emptyList()
)
