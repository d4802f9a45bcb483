package com.norsalix.art.model

/**
 * What the user has done in one puzzle event: the event's task ids (poster included), the
 * pieces painted, whether the free first picture was taken and whether the guide was shown.
 */
class PuzzleEventSaveInfo(
    var taskIdList: MutableList<String> = ArrayList(),
    var finishedTaskIdSet: MutableSet<String> = LinkedHashSet(),
    var unlockFirstPic: Boolean = false,
    var shownGuideDialog: Boolean = false,
)
