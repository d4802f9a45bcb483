package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * One page of pictures as the server sends it. A missing list leaves an empty list, never null.
 */
@JsonObject
data class PaintingTaskBriefList(
    @JsonField(name = ["list"])
    var list: List<PaintingTaskBrief> = listOf()
)
