package com.ixvonix.lib

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norsalix.art.model.PaintingTask
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.model.ResourceStatus
import java.io.File

/**
 * Gets one painting task ready to paint: checks its local files and reads its content into
 * [task] (its size, colour groups and sections), reporting how far it got as a percentage.
 */
class TaskController(
    @JvmField val application: Application,
    @JvmField val taskId: String,
    @JvmField val brief: PaintingTaskBrief?
) {
    @JvmField
    val task: PaintingTask = PaintingTask(taskId)

    val paintingTask: PaintingTask
        get() = task

    private val progressData = MutableLiveData<Int>()

    /** Preparation progress, 0 to 100. */
    val progress: LiveData<Int>
        get() = progressData

    /** The preparation step reached; the steps are numbered by their progress percentage. */
    var step = 0
        private set

    fun setStep(step: Int) {
        this.step = step
        setProgress(step)
    }

    fun setProgress(percent: Int) {
        progressData.postValue(percent)
    }

    private val taskDir: File
        get() = PaintingTask.getTaskDir(application, taskId)

    /** Whether the task's content file is on the device. */
    fun isFileReady(): Boolean = PaintingTask.getContentFile(application, taskId).isFile

    /** Forgets what was read, so the task is prepared from its files again. */
    fun cleanup() {
        task.resourceStatus = ResourceStatus.None
        task.sectionInfoStatus = PaintingTask.Status.NONE
        task.groupList.clear()
    }

    /** Deletes the task's files except its content as it was downloaded (the encrypted file). */
    fun keepFiles() {
        taskDir.listFiles()?.forEach { file ->
            if (file.name != CRYPT_FILE_NAME) file.deleteRecursively()
        }
    }

    /** Deletes all of the task's files. */
    fun deleteFiles() {
        taskDir.deleteRecursively()
    }

    /**
     * Reads the content file into [task]; an unreadable file leaves the ERROR status, as
     * malformed content does.
     */
    fun prepareSections() {
        TaskDataRepository.readContent(application, task)
    }

    private companion object {
        const val CRYPT_FILE_NAME = "content.crypt"
    }
}
