package com.ixvonix.lib

import android.content.Context
import android.content.Intent
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity

/** Intents of the screens that follow painting. */
object TaskIntents {
    /**
     * The finish screen (the finished picture with recommendations) of task [taskId]: [from] is
     * where the task was opened, [finishType] its kind (1 wallpaper); the theme and module extras
     * are passed on.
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
    ): Intent = Intent(context, TaskFinishedWithRecommendListActivity::class.java)
        .putExtra("extra_id", taskId)
        .putExtra("extra_task_id", taskId)
        .putExtra("from", from)
        .putExtra("extra_finish_type", finishType)
        .putExtra("extra_theme_key", themeKey)
        .putExtra("extra_theme_name", themeName)
        .putExtra("extra_theme_brief", themeBrief)
        .putExtra("extra_theme_preivew", themePreview)
        .putExtra("extra_module_key", moduleKey)
}
