package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import java.io.Serializable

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
    var subScript: Int = 0,
    @JsonField(name = ["isJigsaw"])
    var isJigsaw: Boolean = false,
    @JsonField(name = ["jigsawIsLandscape"])
    var jigsawIsLandscape: Boolean = false,
    @JsonField(name = ["isUgc"])
    var isUgc: Boolean = false,
) : Serializable {
    var realFrom: String? = null

    @JsonField(name = ["title"])
    var title: String? = null

    /** URL of the larger uncoloured preview; lists fall back to [preview]. */
    @JsonField(name = ["previewLarge"])
    var previewLarge: String? = null

    /** URL of the finished picture; when set, the task's resources come from it, not the task server. */
    @JsonField(name = ["finish"])
    var finish: String? = null

    @JsonField(name = ["animUrl"])
    var animUrl: String? = null

    @JsonField(name = ["likes"])
    var likes: Int = 0

    @JsonField(name = ["createdAt"])
    var createdAt: Long = 0

    /** When a daily task becomes due. */
    @JsonField(name = ["dailyTime"])
    var dailyTime: Long = 0

    @JsonField(name = ["dailyTag"])
    var dailyTag: Int = 0

    @JsonField(name = ["isDailyBadgeTask"])
    var isDailyBadgeTask: Boolean = false

    @JsonField(name = ["isLightBadge"])
    var isLightBadge: Boolean = false

    @JsonField(name = ["isUnlockDailyBadge"])
    var isUnlockDailyBadge: Boolean = false

    @JsonField(name = ["pic1"])
    var pic1: String? = null

    @JsonField(name = ["pic1Gif"])
    var pic1Gif: String? = null

    @JsonField(name = ["pic2"])
    var pic2: String? = null

    @JsonField(name = ["pic3"])
    var pic3: String? = null

    @JsonField(name = ["pic4"])
    var pic4: String? = null

    @JsonField(name = ["colorNum1"])
    var colorNum1: String? = null

    @JsonField(name = ["colorNum2"])
    var colorNum2: String? = null

    @JsonField(name = ["colorNum3"])
    var colorNum3: String? = null

    @JsonField(name = ["colorNum4"])
    var colorNum4: String? = null

    /** How far the user has painted this task; kept by the app, not read from the JSON. */
    var executeStatus: ExecuteStatus = ExecuteStatus.None

    /** 1 when the user collected this task, else 0; kept by the app. */
    var collect: Int = 0

    /** Whether the task may still be opened; a daily badge turns it off for tasks it has not reached. */
    var enable: Boolean = true

    val isOpened: Boolean
        get() = enable

    val isAnimTask: Boolean
        get() = !animUrl.isNullOrEmpty()

    fun isUsingFinishFromUrl(): Boolean = !finish.isNullOrEmpty()

    /** Whether this task belongs to the named holiday or theme. */
    fun isCertainTask(name: String): Boolean =
        name.equals(themeName, ignoreCase = true) || name.equals(themeKey, ignoreCase = true)

    /**
     * The preview URL to show: the finished one when [finished] is asked and known, else the large
     * one when [large] is asked and known, else the plain one.
     */
    fun getPreview(finished: Boolean, large: Boolean): String? {
        if (finished && previewFinish != null) {
            return previewFinish
        }
        if (large && previewLarge != null) {
            return previewLarge
        }
        return preview
    }
}
