package com.norsalix.art.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Progress of one card event: the tasks it holds and those finished so far. All known card
 * events are kept in cardInfoMap by event id.
 */
class CardEventInfo(val id: String, var startAt: Long? = null) {
    val taskIdList: MutableList<String>
        get() = cardEventSaveInfo.taskIdList
    val finishedTaskIdSet: MutableSet<String>
        get() = cardEventSaveInfo.finishedTaskIdSet

    /**
     * True once the event has tasks and every one of them is finished.
     */
    val isAllFinished: Boolean
        get() = taskIdList.isNotEmpty() && finishedTaskIdSet.containsAll(taskIdList)

    /** End of the event's window in epoch seconds; null when it has no end. */
    var endAt: Long? = null

    /** The event's pictures, as its task list loads. */
    var resList: List<PaintingTaskBrief> = emptyList()

    /** Items one lottery draw costs. */
    var lotteryPropsNum: Int = 0
    /** Items an ad (or the ad-free pass) gives. */
    var adFreePropsNum: Int = 0
    /** How many of the event's pictures are wallpapers (6 or 9 card layout). */
    var wallpaperNum: Int = 0

    var imgTitle: String? = null
    var imgDesc: String? = null
    var imgTime: String? = null
    var backgroundSix: String? = null
    var backgroundNine: String? = null
    var bgLotteryAreaSix: String? = null
    var bgLotteryAreaNine: String? = null
    var imgBuyButton: String? = null
    var imgBuyButtonUnable: String? = null
    var imgGetMore: String? = null
    var imgGetMoreUnable: String? = null
    var imgStartButton: String? = null
    var imgStartButtonUnable: String? = null
    var imgStartProps: String? = null
    var imgStartPropsUnable: String? = null
    /** The props icon shown at the top of the painting screen (its item counter). */
    var topPropsIcon: String? = null
    var topGatherPropsIcon: String? = null
    var floatButtonTextColor: String? = null

    val cardEventSaveInfo: CardEventSaveInfo =
        EventSaveStore.load(savedKey(id), CardEventSaveInfo::class.java) { CardEventSaveInfo() }

    private val purchaseData = MutableLiveData<Boolean>()

    /** Turns true when every card of the event is unlocked at once (the event's purchase). */
    val purchaseLiveData: LiveData<Boolean>
        get() = purchaseData

    /** Whether now lies in the event's window. */
    fun isInInterval(): Boolean {
        val now = EventSaveStore.nowSeconds()
        return (startAt ?: 0L) <= now && (endAt?.let { now <= it } ?: true)
    }

    /** Items are collected while the event runs and some card is still locked. */
    fun isEnableCollecting(): Boolean = isInInterval() && !isAllUnlocked()

    /** True once the event has tasks and every one of them is unlocked. */
    fun isAllUnlocked(): Boolean =
        taskIdList.isNotEmpty() && cardEventSaveInfo.unlockedTaskIdList.containsAll(taskIdList)

    fun updateTaskIdList(list: ArrayList<String>) {
        cardEventSaveInfo.taskIdList = ArrayList(list)
        save()
    }

    fun addItem(count: Int) {
        cardEventSaveInfo.itemCount += count
        save()
    }

    /** A lottery draw unlocked this card: it pays the draw's items. */
    fun recordTaskUnlocked(taskId: String) {
        val info = cardEventSaveInfo
        if (!info.unlockedTaskIdList.contains(taskId)) {
            info.unlockedTaskIdList.add(taskId)
            info.itemCount = maxOf(0, info.itemCount - lotteryPropsNum)
            save()
        }
    }

    fun recordTaskFinished(taskId: String) {
        if (cardEventSaveInfo.finishedTaskIdSet.add(taskId)) {
            save()
        }
    }

    fun recordShownGuideDialog() {
        cardEventSaveInfo.shownGuideDialog = true
        save()
    }

    /** Unlocks every card of the event (after its purchase) and tells the observers. */
    fun unlockAll() {
        val unlocked = cardEventSaveInfo.unlockedTaskIdList
        for (taskId in taskIdList) {
            if (!unlocked.contains(taskId)) {
                unlocked.add(taskId)
            }
        }
        save()
        purchaseData.postValue(true)
    }

    /** Debug: marks every task finished; false while the event's tasks are not known yet. */
    fun finishAll(): Boolean {
        if (taskIdList.isEmpty()) {
            return false
        }
        cardEventSaveInfo.finishedTaskIdSet.addAll(taskIdList)
        save()
        return true
    }

    private fun save() {
        EventSaveStore.save(savedKey(id), cardEventSaveInfo)
    }

    companion object {
        val cardInfoMap: MutableMap<String, CardEventInfo> = LinkedHashMap()

        private fun savedKey(id: String) = "card_event_$id"

        fun getEvent(id: String?): CardEventInfo? = id?.let { cardInfoMap[it] }

        /** The running event that started last, or null. */
        val activateEvent: CardEventInfo?
            get() = cardInfoMap.values.filter { it.isInInterval() }.maxByOrNull { it.startAt ?: 0L }

        /** The event that started last among those still collecting items, or null. */
        fun getLastCollectingEvent(): CardEventInfo? =
            cardInfoMap.values.filter { it.isEnableCollecting() }.maxByOrNull { it.startAt ?: 0L }
    }

    /** Images of the event's task cells: highlight, border and lock layers of the hidden (lottery) cells and of the wallpaper cells. */
    var lotteryMaskLayer: String? = null
    var bgBorder: String? = null
    var imgUnlock: String? = null
    var layerWallpaperDynamic: String? = null
    var imgWallpaperUnlockBorder: String? = null
    var layerWallpaperUnlock: String? = null
}
