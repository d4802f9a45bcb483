package com.norsalix.art.model

/**
 * Progress of one card event: the tasks it holds and those finished so far. All known card
 * events are kept in cardInfoMap by event id.
 */
class CardEventInfo(val id: String, var startAt: Long? = null) {
    val taskIdList: MutableList<String> = ArrayList()
    val finishedTaskIdSet: MutableSet<String> = LinkedHashSet()

    /**
     * True once the event has tasks and every one of them is finished.
     */
    val isAllFinished: Boolean
        get() = taskIdList.isNotEmpty() && finishedTaskIdSet.containsAll(taskIdList)

    companion object {
        val cardInfoMap: MutableMap<String, CardEventInfo> = LinkedHashMap()
    }
}
