package com.norsalix.art.model

/**
 * What the user has done in one card event: the event's task ids, the tasks painted, the cards
 * unlocked, the lottery items collected and whether the guide was shown.
 */
class CardEventSaveInfo(
    var taskIdList: MutableList<String> = ArrayList(),
    var finishedTaskIdSet: MutableSet<String> = LinkedHashSet(),
    var unlockedTaskIdList: MutableList<String> = ArrayList(),
    var itemCount: Int = 0,
    var shownGuideDialog: Boolean = false,
)
