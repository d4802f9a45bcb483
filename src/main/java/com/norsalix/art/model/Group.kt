package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * One group of a module event ("group_list" entry): the pictures to colour in that group.
 */
@JsonObject
data class Group(
    @JsonField(name = ["coloring_list"])
    var coloringList: List<PaintingTaskBrief>? = null
)
