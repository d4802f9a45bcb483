package com.norsalix.art.model

/**
 * What the user has done in one badge event: the event's task ids, the tasks painted and
 * whether the guide was shown.
 */
class BadgeEventSaveInfo(
    var taskIdList: MutableList<String> = ArrayList(),
    var finishedTaskIdSet: MutableSet<String> = LinkedHashSet(),
    var shownGuideDialog: Boolean = false,
)
