package com.norsalix.art.model

/**
 * Progress of one puzzle event: the tasks it holds and those finished so far. All known puzzle
 * events are kept in puzzleInfoMap by event id.
 */
class PuzzleEventInfo(val id: String, var startAt: Long? = null) {
    val taskIdList: MutableList<String> = ArrayList()
    val finishedTaskIdSet: MutableSet<String> = LinkedHashSet()

    /**
     * True once the event has tasks and every one of them is finished.
     */
    val isFinishedAllTasks: Boolean
        get() = taskIdList.isNotEmpty() && finishedTaskIdSet.containsAll(taskIdList)

    companion object {
        val puzzleInfoMap: MutableMap<String, PuzzleEventInfo> = LinkedHashMap()
    }
}
