package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * One picture in a task list, as the server sends it (daily lists, ranking resources, event
 * task lists). realFrom is not part of the JSON: it records where the user opened the task.
 */
@JsonObject
data class PaintingTaskBrief(
    @JsonField(name = ["id"])
    var id: String = "",
    @JsonField(name = ["taskType"])
    var taskType: Int = 0,
    @JsonField(name = ["designerName"])
    var designerName: String? = null,
    @JsonField(name = ["preview"])
    var preview: String? = null,
    @JsonField(name = ["previewFinish"])
    var previewFinish: String? = null,
    @JsonField(name = ["gifPreview"])
    var gifPreview: String? = null,
    @JsonField(name = ["finishVideoUrl"])
    var finishVideoUrl: String? = null,
    @JsonField(name = ["themeKey"])
    var themeKey: String? = null,
    @JsonField(name = ["themeName"])
    var themeName: String? = null,
    @JsonField(name = ["themeBrief"])
    var themeBrief: String? = null,
    @JsonField(name = ["themePreview"])
    var themePreview: String? = null,
    @JsonField(name = ["moduleKey"])
    var moduleKey: String? = null,
    @JsonField(name = ["date"])
    var date: String? = null,
    @JsonField(name = ["dateDay"])
    var dateDay: String? = null,
    @JsonField(name = ["diamondPrice"])
    var diamondPrice: Int = 0,
    @JsonField(name = ["subScript"])
    var subScript: String? = null,
    @JsonField(name = ["isJigsaw"])
    var isJigsaw: Boolean = false,
    @JsonField(name = ["jigsawIsLandscape"])
    var jigsawIsLandscape: Boolean = false,
    @JsonField(name = ["isUgc"])
    var isUgc: Boolean = false,
) {
    var realFrom: String? = null
}
