package com.norsalix.art.model

import android.content.Context
import java.io.File

/**
 * A painting task on this device. Each task keeps its files in its own folder under the app's
 * files directory.
 */
class PaintingTask {
    companion object {
        /** Folder of the task's local files. */
        @JvmStatic
        fun getTaskDir(context: Context, id: String): File = File(File(context.filesDir, "tasks"), id)

        /** PNG of the task as painted so far. */
        @JvmStatic
        fun getPreviewPath(context: Context, id: String): String = File(getTaskDir(context, id), "preview.png").path

        /** PNG of the finished painting. */
        @JvmStatic
        fun getFinishedImagePath(context: Context, id: String): String = File(getTaskDir(context, id), "finished.png").path
    }
}
