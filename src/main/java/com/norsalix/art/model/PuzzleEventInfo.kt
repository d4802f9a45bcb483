package com.norsalix.art.model

/**
 * Progress of one puzzle event: the tasks it holds and those finished so far. All known puzzle
 * events are kept in puzzleInfoMap by event id.
 */
class PuzzleEventInfo(val id: String, var startAt: Long? = null) {
    val taskIdList: MutableList<String>
        get() = puzzleEventSaveInfo.taskIdList
    val finishedTaskIdSet: MutableSet<String>
        get() = puzzleEventSaveInfo.finishedTaskIdSet

    /**
     * True once the event has pieces and every one of them is finished. The poster, which the
     * pieces unlock, is not a piece.
     */
    val isFinishedAllTasks: Boolean
        get() {
            val pieces = taskIdList.filter { it != posterId }
            return pieces.isNotEmpty() && finishedTaskIdSet.containsAll(pieces)
        }

    /** End of the event's window in epoch seconds; null when it has no end. */
    var endAt: Long? = null

    /** Set once the event's details have come from the server. */
    var isFromServer: Boolean = false

    /** The task of the big picture that the finished pieces unlock. */
    var posterId: String? = null

    /** The event's pictures, as its task list loads. */
    var resList: List<PaintingTaskBrief> = emptyList()

    var puzzleBg: String? = null
    var puzzleTopBg: String? = null
    var puzzleBgArea: String? = null
    var puzzleBgAreaSquare: String? = null
    var puzzleBgAreaWallpaper: String? = null
    var puzzleColorButton: String? = null
    var puzzleColorButtonUnable: String? = null
    var puzzleImgBorderOverall: String? = null
    var puzzleImgDesc: String? = null
    var puzzleImgTitleDate: String? = null
    var puzzleMaskLeft1: String? = null
    var puzzleMaskLeft2: String? = null
    var puzzleMaskLeft3: String? = null
    var puzzleMaskRight1: String? = null
    var puzzleMaskRight2: String? = null
    var puzzleMaskRight3: String? = null
    var puzzleUnlockLeft1: String? = null
    var puzzleUnlockLeft2: String? = null
    var puzzleUnlockLeft3: String? = null
    var puzzleUnlockRight1: String? = null
    var puzzleUnlockRight2: String? = null
    var puzzleUnlockRight3: String? = null

    val puzzleEventSaveInfo: PuzzleEventSaveInfo =
        EventSaveStore.load(savedKey(id), PuzzleEventSaveInfo::class.java) { PuzzleEventSaveInfo() }

    /** Whether now lies in the event's window. */
    fun isInInterval(): Boolean {
        val now = EventSaveStore.nowSeconds()
        return (startAt ?: 0L) <= now && (endAt?.let { now <= it } ?: true)
    }

    fun updateTaskIdList(list: ArrayList<String>) {
        puzzleEventSaveInfo.taskIdList = ArrayList(list)
        save()
    }

    fun recordTaskDone(taskId: String) {
        if (puzzleEventSaveInfo.finishedTaskIdSet.add(taskId)) {
            save()
        }
    }

    fun recordUnlockFirstPic() {
        puzzleEventSaveInfo.unlockFirstPic = true
        save()
    }

    fun recordShownGuideDialog() {
        puzzleEventSaveInfo.shownGuideDialog = true
        save()
    }

    /** Debug: marks every piece finished; false while the event's tasks are not known yet. */
    fun finishAll(): Boolean {
        val pieces = taskIdList.filter { it != posterId }
        if (pieces.isEmpty()) {
            return false
        }
        puzzleEventSaveInfo.finishedTaskIdSet.addAll(pieces)
        save()
        return true
    }

    private fun save() {
        EventSaveStore.save(savedKey(id), puzzleEventSaveInfo)
    }

    companion object {
        val puzzleInfoMap: MutableMap<String, PuzzleEventInfo> = LinkedHashMap()

        private fun savedKey(id: String) = "puzzle_event_$id"

        fun getEvent(id: String?): PuzzleEventInfo? = id?.let { puzzleInfoMap[it] }

        /** The running event that started last, or null. */
        val activateEvent: PuzzleEventInfo?
            get() = puzzleInfoMap.values.filter { it.isInInterval() }.maxByOrNull { it.startAt ?: 0L }
    }
}
