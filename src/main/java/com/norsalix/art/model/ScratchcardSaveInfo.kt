/*
 * Gson-serializable progress of the scratchcard feature. It stores how many cards were scratched,
 * which indexes were redeemed, which tasks, reward types and event keys were handed out per index,
 * and one-time UI flags.
 */
package com.norsalix.art.model

import com.google.gson.annotations.SerializedName

class ScratchcardSaveInfo (
    @SerializedName("scratchedCount") var scratchedCount: Int = 0,
    @SerializedName("redeemedIndexList") var redeemedIndexList: MutableList<Int> = ArrayList(),
    @SerializedName("rewardedTaskIdList") var rewardedTaskIdList: MutableList<String> = ArrayList(),
    @SerializedName("rewardedTypeMapping") var rewardedTypeMapping: MutableMap<Int, Int> = LinkedHashMap(),
    @SerializedName("cardEventKeyMapping") var cardEventKeyMapping: MutableMap<Int, String> = LinkedHashMap(),
    @SerializedName("shownGuideDialog") var shownGuideDialog: Boolean = false,
    @SerializedName("shownRule") var shownRule: Boolean = false,
    @SerializedName("submittedEmail") var submittedEmail: String = "",
    @SerializedName("shownCongratulation") var shownCongratulation: Boolean = false,
    @SerializedName("collectRemainingReward") var collectRemainingReward: Boolean = false
) {
    /**
     * Returns one more than the number of rewarded task ids, so it is 1 when none are recorded.
     */
    fun getRewardedCount(): Int {
        return rewardedTaskIdList.size + 1
    }
}
