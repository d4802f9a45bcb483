package com.ixvonix.lib

import android.os.Looper
import com.norsalix.art.database.entity.ExecuteState
import com.norsalix.art.database.entity.ResourceState
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.model.ResourceStatus
import java.util.concurrent.ConcurrentHashMap

/**
 * The painting tasks known on this device: the briefs the list screens handed over (kept in
 * memory), the downloaded-resource records and the painting progress records in the database.
 */
object PaintingTaskRepository {
    @JvmField
    val instance: PaintingTaskRepository = this

    private val briefs = ConcurrentHashMap<String, PaintingTaskBrief>()

    private val database
        get() = AppDatabaseHolder.instance.database

    /** Remembers a brief, so the painting screen can find the task it opens. */
    @JvmStatic
    fun putBrief(brief: PaintingTaskBrief) {
        briefs[brief.id] = brief
    }

    /**
     * The task's brief: the one handed over or a task list loaded, else the one its resources were saved with (read from
     * the database, so off the main thread only: there, a brief not yet in memory is null); or null.
     */
    @JvmStatic
    fun getBrief(id: String): PaintingTaskBrief? {
        briefs[id]?.let { return it }
        // The briefs the task lists loaded.
        TaskRepository.findBriefById(id)?.let { return it }
        if (Looper.myLooper() == Looper.getMainLooper()) return null
        val state = database.resourceStateDao().findById(id) ?: return null
        return PaintingTaskBrief(
            id = state.id,
            taskType = state.taskType,
            designerName = state.designerName,
            preview = state.preview,
            previewFinish = state.previewFinish
        ).also {
            it.finish = state.finish
            briefs[id] = it
        }
    }

    /** Drops the task's resource record, so its resources are downloaded again. */
    @JvmStatic
    fun clearResource(id: String) {
        database.resourceStateDao().delete(id)
    }

    /** Stores the task's resource status (with its brief when no record exists); the row id, or -1. */
    @JvmStatic
    fun saveResourceStatus(brief: PaintingTaskBrief, status: ResourceStatus): Long {
        val dao = database.resourceStateDao()
        val state = dao.findById(brief.id) ?: ResourceState().apply {
            id = brief.id
            title = brief.title ?: ""
            preview = brief.preview ?: ""
            previewFinish = brief.previewFinish
            finish = brief.finish
            taskType = brief.taskType
            designerName = brief.designerName
            date = brief.date ?: ""
        }
        state.resourceStatus = status.name
        return dao.save(state)
    }

    /** The task's resource record, or null when nothing was downloaded for it. */
    @JvmStatic
    fun getResourceState(id: String): ResourceState? = database.resourceStateDao().findById(id)

    /** Ids of the tasks with downloaded resources. */
    @JvmStatic
    fun getTaskIds(): List<String> = database.resourceStateDao().getAll().map { it.id }

    /** The painting progress records of all tasks. */
    @JvmStatic
    fun getExecuteStates(): List<ExecuteState> = database.taskStateDao().getAll()

    /** The painting progress record of one task, or null. */
    @JvmStatic
    fun getExecuteState(id: String): ExecuteState? = database.taskStateDao().findById(id)

    @JvmStatic
    fun saveExecuteState(state: ExecuteState) {
        database.taskStateDao().save(state)
    }

    /** Sets the status of the task's resource record; the row id, or -1 when the task has none. */
    @JvmStatic
    fun updateResourceStatus(id: String, status: ResourceStatus): Long {
        val dao = database.resourceStateDao()
        val state = dao.findById(id) ?: return -1L
        state.resourceStatus = status.name
        return dao.save(state)
    }

    /**
     * Records the task's painting status and painted-section count; [updateTime] below 0 means
     * now. [extra] is unused by the record. Answers 0 once saved.
     */
    @JvmStatic
    fun updateExecuteStatus(
        id: String,
        extra: String,
        status: com.norsalix.art.model.ExecuteStatus,
        executedCount: Int,
        updateTime: Long
    ): Long {
        val time = if (updateTime < 0L) System.currentTimeMillis() else updateTime
        database.taskStateDao().save(ExecuteState(id, status.name, executedCount, time))
        return 0L
    }

    private val backgroundExecutor = java.util.concurrent.Executors.newSingleThreadExecutor()
    private val badgeRanks = ConcurrentHashMap<String, androidx.lifecycle.MutableLiveData<ItemRank?>>()

    /** Runs task off the main thread, one task at a time. */
    @JvmStatic
    fun execute(task: Runnable) {
        backgroundExecutor.execute(task)
    }

    /** The badge's progress record: read from the database first, then each record saved for it. */
    @JvmStatic
    fun observeBadge(badgeKey: String): androidx.lifecycle.LiveData<ItemRank?> =
        badgeRanks.getOrPut(badgeKey) {
            androidx.lifecycle.MutableLiveData<ItemRank?>().also { data ->
                execute { data.postValue(ItemRankDao.find(database, badgeKey)) }
            }
        }

    /** Tells the badge's observers that its record was saved. */
    @JvmStatic
    fun publishBadge(rank: ItemRank) {
        badgeRanks[rank.badgeKey ?: return]?.postValue(rank)
    }
}
