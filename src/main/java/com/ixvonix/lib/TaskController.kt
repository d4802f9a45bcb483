package com.ixvonix.lib

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norsalix.art.model.PaintingTask
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.model.ResourceStatus
import com.norsalix.art.request.RequestManager
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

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

    /** Downloads the task's content from the brief's own URL (its finish package), then prepares it. */
    fun downloadFromUrl(emitter: ResourceEmitter) {
        download(brief?.finish, emitter)
    }

    /**
     * Downloads the task's content from the URL its resource record names, else from the content
     * server's `tasks/<id>/content.json`, then prepares it.
     */
    fun downloadFromServer(emitter: ResourceEmitter) {
        val url = PaintingTaskRepository.getResourceState(taskId)?.url
        download(if (url.isNullOrEmpty()) "${RequestManager.BASE_URL}tasks/$taskId/content.json" else url, emitter)
    }

    private fun download(url: String?, emitter: ResourceEmitter) {
        if (url.isNullOrEmpty()) {
            if (!emitter.isDisposed()) emitter.onError(IOException("No resource url for task $taskId"))
            return
        }
        setStep(10)
        try {
            httpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP ${response.code} for task $taskId")
                val file = PaintingTask.getContentFile(application, taskId)
                file.parentFile?.mkdirs()
                file.writeBytes(response.body!!.bytes())
            }
        } catch (e: IOException) {
            if (!emitter.isDisposed()) emitter.onError(e)
            return
        } catch (e: IllegalArgumentException) {
            // A malformed URL.
            if (!emitter.isDisposed()) emitter.onError(e)
            return
        }
        setStep(50)
        task.resourceStatus = ResourceStatus.Downloaded
        brief?.let { PaintingTaskRepository.saveResourceStatus(it, ResourceStatus.Downloaded) }
        prepareSections()
        setProgress(95)
        if (emitter.isDisposed()) return
        if (task.sectionInfoStatus == PaintingTask.Status.ERROR) {
            emitter.onError(IOException("Fail to prepare painting task $taskId"))
            return
        }
        brief?.let { PaintingTaskRepository.saveResourceStatus(it, ResourceStatus.Ready) }
        task.resourceStatus = ResourceStatus.Ready
        emitter.onSuccess(task)
    }

    private companion object {
        const val CRYPT_FILE_NAME = "content.crypt"

        /** The app's shared client (its interceptors route the app's hosts). */
        val httpClient: OkHttpClient
            get() = RequestManager.httpClient.value as OkHttpClient
    }

    /** Whether the task's content file is on the device, so a restart re-reads it from there. */
    fun isEnabled(): Boolean = isFileReady()
}
