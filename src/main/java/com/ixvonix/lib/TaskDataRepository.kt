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
        readContent(context, task)
        return task
    }

    /** Reads [task]'s content file into it; see [loadTask]. */
    @JvmStatic
    fun readContent(context: Context, task: PaintingTask) {
        val content = try {
            PaintingTask.getContentFile(context, task.id).readText()
        } catch (e: IOException) {
            task.groupList.clear()
            task.sectionInfoStatus = PaintingTask.Status.ERROR
            return
        }
        task.loadContent(content)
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
