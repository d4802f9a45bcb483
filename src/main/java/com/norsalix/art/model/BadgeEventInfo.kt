package com.norsalix.art.model

/**
 * Progress of one badge event: painting all its tasks earns the badge. All known badge events
 * are kept in badgeInfoMap by event id.
 */
class BadgeEventInfo(val id: String, var startAt: Long? = null) {
    /** End of the event's window in epoch seconds; null when it has no end. */
    var endAt: Long? = null

    /** The event's pictures, as its task list loads. */
    var resList: List<PaintingTaskBrief> = emptyList()

    /** URL of the border drawn around the event's task previews. */
    var badgeImgBorder: String? = null
    var badgeBg: String? = null
    var badgeBgArea: String? = null
    var badgeTopBg: String? = null
    var badgeTopImgBright: String? = null
    var badgeTopImgGray: String? = null
    var badgeStartButton: String? = null
    var badgeStartButtonUnable: String? = null
    var badgeDownloadButton: String? = null
    var badgeDownloadButtonUnable: String? = null

    val badgeEventSaveInfo: BadgeEventSaveInfo =
        EventSaveStore.load(savedKey(id), BadgeEventSaveInfo::class.java) { BadgeEventSaveInfo() }

    /** True once the event has tasks and every one of them is finished. */
    fun isFinishedAllTasks(): Boolean {
        val info = badgeEventSaveInfo
        return info.taskIdList.isNotEmpty() && info.finishedTaskIdSet.containsAll(info.taskIdList)
    }

    /** Whether now lies in the event's window. */
    fun isInInterval(): Boolean {
        val now = EventSaveStore.nowSeconds()
        return (startAt ?: 0L) <= now && (endAt?.let { now <= it } ?: true)
    }

    fun updateTaskIdList(list: ArrayList<String>) {
        badgeEventSaveInfo.taskIdList = ArrayList(list)
        save()
    }

    fun recordTaskDone(taskId: String) {
        if (badgeEventSaveInfo.finishedTaskIdSet.add(taskId)) {
            save()
        }
    }

    fun recordShownGuideDialog() {
        badgeEventSaveInfo.shownGuideDialog = true
        save()
    }

    private fun save() {
        EventSaveStore.save(savedKey(id), badgeEventSaveInfo)
    }

    companion object {
        val badgeInfoMap: MutableMap<String, BadgeEventInfo> = LinkedHashMap()

        private fun savedKey(id: String) = "badge_event_$id"

        fun getEvent(id: String?): BadgeEventInfo? = id?.let { badgeInfoMap[it] }

        /** The running event that started last, or null. */
        val activateEvent: BadgeEventInfo?
            get() = badgeInfoMap.values.filter { it.isInInterval() }.maxByOrNull { it.startAt ?: 0L }
    }
}
