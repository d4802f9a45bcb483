package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * One module of the gallery ("module_list" entry): a titled row of pictures, opened by id.
 */
@JsonObject
data class Module @JvmOverloads constructor(
    @JsonField(name = ["id"])
    var id: String = "",
    @JsonField(name = ["title"])
    var title: String = "",
    @JsonField(name = ["module_type"])
    var moduleType: Int = 0,
    @JsonField(name = ["module_image"])
    var moduleImage: String? = null,
    @JsonField(name = ["items"])
    var taskList: List<PaintingTaskBrief> = emptyList(),
)
