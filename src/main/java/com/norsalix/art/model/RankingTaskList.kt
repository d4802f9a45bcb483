package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.ixvonix.lib.qq0

@JsonObject
data class RankingTaskList(
    @JsonField(name = ["resources"])
    var resources: List<PaintingTaskBrief> = qq0.n_3
)
