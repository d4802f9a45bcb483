package com.ixvonix.lib

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norsalix.art.database.entity.ExecuteState
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.PaintingTask
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * The painting screen's task: it gets the task ready (downloading and reading its content, see
 * [TaskResourceHandler]) and posts it to [taskData] with the progress saved last time restored, or
 * null when it cannot be prepared. [saveTask] stores the painted sections, the progress record and
 * a preview picture (also kept as the finished picture once every section is painted).
 */
class PaintingViewModel(application: Application, @JvmField val taskId: String) : RewardViewModel(application, taskId) {

    /** Told on the main thread when a save has ended. */
    interface SaveCallback {
        fun onTaskSaved(task: PaintingTask, success: Boolean)
    }

    private val task = MutableLiveData<PaintingTask?>()
    private var loading: Disposable? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    val taskData: LiveData<PaintingTask?>
        get() = task

    init {
        refresh()
    }

    /** Gets the task ready (again), with its saved progress, and posts it to [taskData]. */
    fun refresh() {
        val application = getApplication<Application>()
        loading?.dispose()
        // The brief may come from the database, so it is looked up on the IO thread too.
        loading = Single.defer { TaskResourceHandler(TaskController(application, taskId, TaskBriefStore.findBrief(taskId))).toSingle() }
            .subscribeOn(Schedulers.io())
            .subscribe({ prepared ->
                val ready = prepared as PaintingTask
                ready.restoreExecuted(loadProgress(application, taskId))
                task.postValue(ready)
            }, { task.postValue(null) })
    }

    /**
     * Saves [task] off the main thread: its painted sections, its progress record and, with
     * [savePreview], a preview picture; [state] then counts as saved. [isExit] saves while the screen
     * closes. [callback] hears the outcome on the main thread.
     */
    fun saveTask(
        task: PaintingTask,
        state: TaskPaintingState?,
        isExit: Boolean,
        callback: SaveCallback?,
        savePreview: Boolean,
        from: String
    ) {
        val context = getApplication<Application>()
        val ids = ArrayList(task.executedSectionIds)
        val count = task.executedSectionCount
        val status = task.executeStatus.name
        Schedulers.io().scheduleDirect {
            val success = try {
                saveProgress(context, task.id, ids)
                PaintingTaskRepository.saveExecuteState(ExecuteState(task.id, status, count, System.currentTimeMillis()))
                if (savePreview) writePreview(context, task, status == ExecuteStatus.Done.name)
                true
            } catch (e: IOException) {
                false
            }
            mainHandler.post {
                if (success) state?.markSaved()
                callback?.onTaskSaved(task, success)
            }
        }
    }

    /** Stops getting the task ready; a save under way still ends. */
    fun clear() {
        loading?.dispose()
        loading = null
    }

    override fun onCleared() {
        clear()
    }

    private fun writePreview(context: Application, task: PaintingTask, done: Boolean) {
        val width = task.getWidth()
        val height = task.getHeight()
        if (width <= 0 || height <= 0) return
        val scale = minOf(1f, PREVIEW_SIZE.toFloat() / maxOf(width, height))
        val bitmap = Bitmap.createBitmap(
            maxOf(1, (width * scale).toInt()), maxOf(1, (height * scale).toInt()), Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        canvas.scale(scale, scale)
        val fill = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
        val outline = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = Color.LTGRAY
            strokeWidth = 1f / scale
        }
        for (group in task.groupList) {
            fill.color = group.delegateColor
            for (section in group.sectionList) {
                if (task.isSectionExecuted(section)) canvas.drawPath(section.path, fill)
                canvas.drawPath(section.path, outline)
            }
        }
        val file = File(PaintingTask.getPreviewPath(context, task.id))
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        if (done) {
            FileOutputStream(PaintingTask.getFinishedImagePath(context, task.id)).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        bitmap.recycle()
    }

    companion object {
        private const val PREVIEW_SIZE = 512
        private const val PROGRESS_FILE = "progress.txt"

        /** The ids of the sections painted when the task was saved last; empty when never saved. */
        @JvmStatic
        fun loadProgress(context: Application, id: String): List<Int> {
            val file = File(PaintingTask.getTaskDir(context, id), PROGRESS_FILE)
            if (!file.isFile) return emptyList()
            return try {
                file.readText().split(',').mapNotNull { it.trim().toIntOrNull() }
            } catch (e: IOException) {
                emptyList()
            }
        }

        @JvmStatic
        fun saveProgress(context: Application, id: String, ids: Collection<Int>) {
            val dir = PaintingTask.getTaskDir(context, id)
            dir.mkdirs()
            File(dir, PROGRESS_FILE).writeText(ids.joinToString(","))
        }
    }
}
