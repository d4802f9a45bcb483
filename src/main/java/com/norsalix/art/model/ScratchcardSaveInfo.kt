package com.norsalix.art.model

import com.google.gson.annotations.SerializedName as ni3

class ScratchcardSaveInfo (
    @ni3("scratchedCount") var scratchedCount: Int = 0,
    @ni3("redeemedIndexList") var redeemedIndexList: MutableList<Int> = ArrayList(),
    @ni3("rewardedTaskIdList") var rewardedTaskIdList: MutableList<String> = ArrayList(),
    @ni3("rewardedTypeMapping") var rewardedTypeMapping: MutableMap<Int, Int> = LinkedHashMap(),
    @ni3("cardEventKeyMapping") var cardEventKeyMapping: MutableMap<Int, String> = LinkedHashMap(),
    @ni3("shownGuideDialog") var shownGuideDialog: Boolean = false,
    @ni3("shownRule") var shownRule: Boolean = false,
    @ni3("submittedEmail") var submittedEmail: String = "",
    @ni3("shownCongratulation") var shownCongratulation: Boolean = false,
    @ni3("collectRemainingReward") var collectRemainingReward: Boolean = false
) {
    /**
     * One more than the rewarded task ids, so an empty list gives 1 and three ids give 4.
     */
    fun getRewardedCount(): Int {
        return rewardedTaskIdList.size + 1
    }
}
