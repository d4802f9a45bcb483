package com.ixvonix.lib

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norsalix.art.model.PaintingTask
import java.io.IOException
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Loads a painting task's content (its size, colour groups and sections) from the task's own
 * folder.
 */
object TaskDataRepository {
    private val loader: Executor = Executors.newSingleThreadExecutor()

    /**
     * Reads the task's content file. A missing or unreadable file leaves the task without groups
     * and with the ERROR status, as malformed content does.
     */
    @JvmStatic
    fun loadTask(context: Context, id: String): PaintingTask {
        val task = PaintingTask(id)
        val content = try {
            PaintingTask.getContentFile(context, id).readText()
        } catch (e: IOException) {
            task.sectionInfoStatus = PaintingTask.Status.ERROR
            return task
        }
        task.loadContent(content)
        return task
    }

    /** The task, loaded off the main thread and posted once ready. */
    @JvmStatic
    fun observeTask(id: String): LiveData<PaintingTask> {
        val data = MutableLiveData<PaintingTask>()
        val context = AppContextHelper.getContext()
        loader.execute { data.postValue(loadTask(context, id)) }
        return data
    }
}
