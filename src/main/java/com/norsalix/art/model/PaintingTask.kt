package com.norsalix.art.model

import android.content.Context
import org.json.JSONException
import org.json.JSONObject
import java.io.File

/**
 * A painting task on this device. Each task keeps its files in its own folder under the app's
 * files directory.
 *
 * Its content (the task's "content.json") is the picture size and its colour groups:
 * `{"width": 1000, "height": 1000, "group_list": [group, ...]}`, each group in the form
 * [SectionGroup.parseSectionGroup] reads. One group is activated (the colour picked); a section is
 * painted only while its own group is the activated one, and progress counts painted sections.
 */
class PaintingTask @JvmOverloads constructor(val id: String = "") {

    /** How far the task's sections are prepared. */
    enum class Status { NONE, READY, ERROR }

    private var width = 0
    private var height = 0

    /** The colour groups in content order. */
    val groupList = ArrayList<SectionGroup>()

    /** Ids of the painted sections, in painting order. */
    private val executedIds = LinkedHashSet<Int>()

    /** Id of the picked colour group; -1 while none is picked. */
    var activatedGroup = -1
        private set

    var resourceStatus: ResourceStatus = ResourceStatus.None

    var sectionInfoStatus: Status = Status.NONE

    /** Whether sections are drawn from their outlines (true: the painting view draws paths). */
    var isPathRenderingEnabled: Boolean = true

    fun getWidth(): Int = width

    fun getHeight(): Int = height

    /**
     * The finished picture as saved (finished.png), drawn at [scale] pixels per unit of the task's
     * size (2 for high-resolution screens); null while no finished picture is saved.
     */
    fun getFinishImage(context: Context, scale: Int): android.graphics.Bitmap? {
        val saved = android.graphics.BitmapFactory.decodeFile(getFinishedImagePath(context, id)) ?: return null
        if (width <= 0 || height <= 0) return saved
        return android.graphics.Bitmap.createScaledBitmap(saved, width * scale, height * scale, true)
    }

    val sectionCount: Int
        get() = groupList.sumOf { it.sectionList.size }

    val executedSectionCount: Int
        get() = executedIds.size

    val executedSectionIds: Set<Int>
        get() = executedIds

    val executeStatus: ExecuteStatus
        get() = when {
            executedIds.isEmpty() -> ExecuteStatus.None
            executedIds.size >= sectionCount -> ExecuteStatus.Done
            else -> ExecuteStatus.Processing
        }

    /**
     * Reads the content. Malformed content leaves no groups and the ERROR status; otherwise the
     * first group with sections left to paint is activated.
     */
    fun loadContent(content: String) {
        groupList.clear()
        try {
            val obj = JSONObject(content)
            width = obj.getInt(KEY_WIDTH)
            height = obj.getInt(KEY_HEIGHT)
            val groups = obj.getJSONArray(KEY_GROUP_LIST)
            for (i in 0 until groups.length()) {
                groupList.add(SectionGroup.parseSectionGroup(groups.getJSONObject(i)))
            }
        } catch (e: JSONException) {
            groupList.clear()
            sectionInfoStatus = Status.ERROR
            return
        } catch (e: IllegalArgumentException) {
            // A malformed colour or path string.
            groupList.clear()
            sectionInfoStatus = Status.ERROR
            return
        }
        sectionInfoStatus = Status.READY
        updateGroups()
        activatedGroup = -1
        checkActivateGroup(true)
    }

    /** Marks saved progress as painted; ids of no section in this task are dropped. */
    fun restoreExecuted(ids: Collection<Int>) {
        for (group in groupList) {
            for (section in group.sectionList) {
                if (section.id in ids) executedIds.add(section.id)
            }
        }
        updateGroups()
        checkActivateGroup(true)
    }

    fun getSectionGroupById(groupId: Int): SectionGroup? = groupList.firstOrNull { it.id == groupId }

    /** Picks a colour group; false when the task has no group with that id. */
    fun activateGroup(groupId: Int): Boolean {
        val group = getSectionGroupById(groupId) ?: return false
        for (g in groupList) g.activated = false
        group.activated = true
        activatedGroup = groupId
        return true
    }

    /**
     * When the activated group has nothing left to paint (or none is picked), activates the next
     * group in content order that still has sections left, wrapping around. With [auto] false
     * only a missing pick is filled. True when the activated group changed.
     */
    fun checkActivateGroup(auto: Boolean): Boolean {
        val current = getSectionGroupById(activatedGroup)
        if (current != null && (current.hasUnexecutedSections || !auto)) return false
        val start = if (current == null) 0 else groupList.indexOf(current) + 1
        for (i in groupList.indices) {
            val group = groupList[(start + i) % groupList.size]
            if (group.hasUnexecutedSections) return activateGroup(group.id)
        }
        return false
    }

    /**
     * The section under a point in task units, or null. The activated group is tried first, so
     * a tap near a border favours the colour being painted.
     */
    fun handleTouch(x: Int, y: Int): Section? {
        getSectionGroupById(activatedGroup)?.handleTouch(x, y)?.let { return it }
        for (group in groupList) {
            if (group.id == activatedGroup) continue
            group.handleTouch(x, y)?.let { return it }
        }
        return null
    }

    fun isSectionExecuted(section: Section): Boolean = section.id in executedIds

    /**
     * Paints a section with its group's colour. Only a not yet painted section of the activated
     * group is painted; true when it was.
     */
    fun executeSection(section: Section): Boolean {
        if (section.groupId != activatedGroup.toString() || isSectionExecuted(section)) return false
        executedIds.add(section.id)
        updateGroups()
        return true
    }

    fun getGroupSectionCount(groupId: Int): Int = getSectionGroupById(groupId)?.sectionList?.size ?: 0

    fun getGroupExecutedCount(groupId: Int): Int =
        getSectionGroupById(groupId)?.sectionList?.count { it.id in executedIds } ?: 0

    /** The first unpainted section of the activated group, or null. */
    fun randomlySelectUnexecutedSection(): Section? =
        getSectionGroupById(activatedGroup)?.randomlySelectSection(executedIds)

    private fun updateGroups() {
        for (group in groupList) {
            group.hasUnexecutedSections = group.sectionList.any { it.id !in executedIds }
        }
    }

    companion object {
        private const val KEY_WIDTH = "width"
        private const val KEY_HEIGHT = "height"
        private const val KEY_GROUP_LIST = "group_list"

        /** Folder of the task's local files. */
        @JvmStatic
        fun getTaskDir(context: Context, id: String): File = File(File(context.filesDir, "tasks"), id)

        /** PNG of the task as painted so far. */
        @JvmStatic
        fun getPreviewPath(context: Context, id: String): String = File(getTaskDir(context, id), "preview.png").path

        /** PNG of the finished painting. */
        @JvmStatic
        fun getFinishedImagePath(context: Context, id: String): String = File(getTaskDir(context, id), "finished.png").path

        /** The finish video, playable. */
        @JvmStatic
        fun getFinishVideoPath(context: Context, id: String): String = File(getTaskDir(context, id), "finish.mp4").path

        /** The finish video as downloaded. */
        @JvmStatic
        fun getFinishEncryptVideoPath(context: Context, id: String): String = File(getTaskDir(context, id), "finish.mp4.dl").path

        /** The finish video's smaller preview copy. */
        @JvmStatic
        fun getFinishPreviewVideoPath(context: Context, id: String): String = File(getTaskDir(context, id), "finish_preview.mp4").path

        /** The task's content (size and colour groups). */
        @JvmStatic
        fun getContentFile(context: Context, id: String): File = File(getTaskDir(context, id), "content.json")

        /** Whether the task's content arrived in its encrypted form. */
        @JvmStatic
        fun isContentCryptFileExist(context: Context, id: String): Boolean =
            File(getTaskDir(context, id), "content.crypt").exists()

        /** PNG of the task's outlines (the picture before any colour). */
        @JvmStatic
        fun getContourImagePath(context: Context, id: String): String = File(getTaskDir(context, id), "contour.png").path
    }
}
