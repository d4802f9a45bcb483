package com.norsalix.art.model

/**
 * Progress of the princess event: painting collects hearts, and [HEARTS_PER_DRAW] hearts draw
 * one locked picture. There is one such event; the companion holds it.
 */
class PrincessEventInfo private constructor() {
    /** What the user has done in the event; kept in the app's preferences. */
    class SaveInfo(
        var taskIdList: MutableList<String> = ArrayList(),
        var unlockedTaskIdList: MutableList<String> = ArrayList(),
        var heartCount: Int = 0,
    )

    /** Window of the event in epoch seconds; null ends leave it open on that side. */
    var startAt: Long? = null
    var endAt: Long? = null

    private val saveInfo: SaveInfo = EventSaveStore.load(SAVED_KEY, SaveInfo::class.java) { SaveInfo() }

    /** The event's task ids, as its task list loads. */
    val taskIdList: List<String>
        get() = saveInfo.taskIdList

    val unlockedTaskIdList: List<String>
        get() = saveInfo.unlockedTaskIdList

    val heartCount: Int
        get() = saveInfo.heartCount

    /** True once the event has tasks and every one of them is unlocked. */
    fun isAllUnlocked(): Boolean =
        saveInfo.taskIdList.isNotEmpty() && saveInfo.unlockedTaskIdList.containsAll(saveInfo.taskIdList)

    fun isInInterval(): Boolean {
        val now = EventSaveStore.nowSeconds()
        return (startAt ?: 0L) <= now && (endAt?.let { now <= it } ?: true)
    }

    fun updateTaskIdList(list: List<String>) {
        saveInfo.taskIdList = ArrayList(list)
        save()
    }

    fun addHeart(count: Int) {
        saveInfo.heartCount += count
        save()
    }

    /** Pays the hearts of one draw. */
    fun consumeHeart() {
        saveInfo.heartCount = maxOf(0, saveInfo.heartCount - HEARTS_PER_DRAW)
        save()
    }

    fun recordTaskUnlocked(taskId: String) {
        if (!saveInfo.unlockedTaskIdList.contains(taskId)) {
            saveInfo.unlockedTaskIdList.add(taskId)
            save()
        }
    }

    private fun save() {
        EventSaveStore.save(SAVED_KEY, saveInfo)
    }

    companion object {
        /** Hearts one draw costs. */
        const val HEARTS_PER_DRAW = 300

        private const val SAVED_KEY = "princess_event"

        val princessEventInfo: PrincessEventInfo by lazy { PrincessEventInfo() }
    }
}
