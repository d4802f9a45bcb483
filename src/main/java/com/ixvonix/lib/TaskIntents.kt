package com.ixvonix.lib

import android.content.Context
import android.content.Intent

/** Intents of the screens that follow painting. */
object TaskIntents {
    /** The finish screen's class: it shows the finished picture of a task. */
    const val FINISH_ACTIVITY = "com.norsalix.art.activity.TaskFinishedWithRecommendListActivity"

    /**
     * The finish screen of task [taskId]: [from] is where the task was opened, [finishType] its
     * kind (1 wallpaper), and the theme and module extras are passed on.
     */
    @JvmStatic
    fun createFinishIntent(
        context: Context,
        taskId: String,
        from: String,
        finishType: Int,
        themeKey: String,
        themeName: String,
        themeBrief: String,
        themePreview: String,
        moduleKey: String
    ): Intent = Intent().setClassName(context, FINISH_ACTIVITY)
        .putExtra("extra_id", taskId)
        .putExtra("from", from)
        .putExtra("extra_finish_type", finishType)
        .putExtra("extra_theme_key", themeKey)
        .putExtra("extra_theme_name", themeName)
        .putExtra("extra_theme_brief", themeBrief)
        .putExtra("extra_theme_preivew", themePreview)
        .putExtra("extra_module_key", moduleKey)
}
