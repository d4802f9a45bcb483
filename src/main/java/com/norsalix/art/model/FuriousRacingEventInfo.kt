package com.norsalix.art.model

/**
 * Progress of the furious racing event: painting its pieces unlocks the poster picture
 * ([POSTER_ID]). There is one such event; the companion holds it.
 */
class FuriousRacingEventInfo private constructor() {
    /** What the user has done in the event; kept in the app's preferences. */
    class SaveInfo(
        var taskIdList: MutableList<String> = ArrayList(),
        var finishedTaskIdSet: MutableSet<String> = LinkedHashSet(),
        var unlockFirstPic: Boolean = false,
    )

    /** Window of the event in epoch seconds; null ends leave it open on that side. */
    var startAt: Long? = null
    var endAt: Long? = null

    private val saveInfo: SaveInfo = EventSaveStore.load(SAVED_KEY, SaveInfo::class.java) { SaveInfo() }

    /** The event's task ids, poster included, as its task list loads. */
    val taskIdList: List<String>
        get() = saveInfo.taskIdList

    val finishedTaskIdSet: Set<String>
        get() = saveInfo.finishedTaskIdSet

    /** Whether the free first picture has been taken. */
    val unlockFirstPic: Boolean
        get() = saveInfo.unlockFirstPic

    /** True once the event has pieces and every one of them is finished. */
    val isFinishedAllTasks: Boolean
        get() {
            val pieces = saveInfo.taskIdList.filter { it != POSTER_ID }
            return pieces.isNotEmpty() && saveInfo.finishedTaskIdSet.containsAll(pieces)
        }

    fun isInInterval(): Boolean {
        val now = EventSaveStore.nowSeconds()
        return (startAt ?: 0L) <= now && (endAt?.let { now <= it } ?: true)
    }

    fun updateTaskIdList(list: List<String>) {
        saveInfo.taskIdList = ArrayList(list)
        save()
    }

    fun recordTaskDone(taskId: String) {
        if (saveInfo.finishedTaskIdSet.add(taskId)) {
            save()
        }
    }

    fun recordUnlockFirstPic() {
        saveInfo.unlockFirstPic = true
        save()
    }

    private fun save() {
        EventSaveStore.save(SAVED_KEY, saveInfo)
    }

    companion object {
        /** The poster task, which the pieces unlock. */
        const val POSTER_ID = "4GAiqBUUQQ"

        private const val SAVED_KEY = "furious_racing_event"

        val furiousRacingEventInfo: FuriousRacingEventInfo by lazy { FuriousRacingEventInfo() }
    }
}
