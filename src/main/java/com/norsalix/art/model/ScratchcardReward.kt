/*
 * Models one scratchcard slot and decides which reward it yields. The companion holds the reward
 * type codes, global switches for which reward kinds are still available, and a weighted random
 * draw. handleRewardType consults the shared ScratchcardInfo save data, so once a slot's type is
 * resolved and recorded, later calls return that same type.
 */
package com.norsalix.art.model

import kotlin.random.Random

data class ScratchcardReward(val index: Int, var rewardType: Int, var taskBrief: PaintingTaskBrief? = null) {
    companion object {

        const val REWARD_TYPE_HINT_1 = 0
        const val REWARD_TYPE_HINT_2 = 1
        const val REWARD_TYPE_AD_TICKET = 2
        const val REWARD_TYPE_THANKS = 3
        const val REWARD_TYPE_PIC = 4
        const val REWARD_TYPE_CARD_EVENT_ITEM = 5
        const val REWARD_TYPE_STORY_KEY_1 = 6
        const val REWARD_TYPE_STORY_KEY_2 = 7
        const val REWARD_TYPE_SUBSCRIPTION_YEAR = 8
        const val REWARD_TYPE_SUBSCRIPTION_MONTH = 9
        const val REWARD_TYPE_SUBSCRIPTION_WEEK = 10
        const val REWARD_TYPE_RANDOM = 11

        /**
         * These flags are shared by every card. canRewardHint and canRewardAdTicket decide whether
         * those kinds enter the random pool, and all three flags make handleRewardType reroll a
         * card of that kind.
         */
        var canRewardHint = true
        var canRewardAdTicket = true
        var canRewardCardEventItem = true

        /**
         * Unknown codes, including REWARD_TYPE_RANDOM, map to an empty string.
         */
        fun getTypeForEventReport(rewardType: Int): String {
            return when (rewardType) {
                REWARD_TYPE_HINT_1 -> "hint_1"
                REWARD_TYPE_HINT_2 -> "hint_2"
                REWARD_TYPE_AD_TICKET -> "ad_ticket_1"
                REWARD_TYPE_THANKS -> "happy_halloween"
                REWARD_TYPE_PIC -> "event_pic"
                REWARD_TYPE_CARD_EVENT_ITEM -> "event_prop"
                REWARD_TYPE_STORY_KEY_1 -> "story_key_1"
                REWARD_TYPE_STORY_KEY_2 -> "story_key_2"
                REWARD_TYPE_SUBSCRIPTION_YEAR -> "year_vip"
                REWARD_TYPE_SUBSCRIPTION_MONTH -> "month_vip"
                REWARD_TYPE_SUBSCRIPTION_WEEK -> "week_vip"
                else -> ""
            }
        }

        /**
         * Builds a weighted pool. With both flags on it has 15 entries, so hint 1, hint 2, ad
         * ticket and each subscription length get 2/15 each and thanks gets 3/15. With both flags
         * off the pool shrinks to 9 entries and thanks rises to 3/9. Card event items, pictures
         * and story keys never come out of this draw, and the pool is never empty.
         */
        private fun getRandomRewardType(): Int {
            val numbers = ArrayList<Int>()
            if (canRewardHint) {
                numbers.add(REWARD_TYPE_HINT_1)
                numbers.add(REWARD_TYPE_HINT_1)
                numbers.add(REWARD_TYPE_HINT_2)
                numbers.add(REWARD_TYPE_HINT_2)
            }
            if (canRewardAdTicket) {
                numbers.add(REWARD_TYPE_AD_TICKET)
                numbers.add(REWARD_TYPE_AD_TICKET)
            }

            numbers.add(REWARD_TYPE_SUBSCRIPTION_YEAR)
            numbers.add(REWARD_TYPE_SUBSCRIPTION_YEAR)

            numbers.add(REWARD_TYPE_SUBSCRIPTION_MONTH)
            numbers.add(REWARD_TYPE_SUBSCRIPTION_MONTH)

            numbers.add(REWARD_TYPE_SUBSCRIPTION_WEEK)
            numbers.add(REWARD_TYPE_SUBSCRIPTION_WEEK)

            numbers.add(REWARD_TYPE_THANKS)
            numbers.add(REWARD_TYPE_THANKS)
            numbers.add(REWARD_TYPE_THANKS)
            // Picks one weighted entry at random
            return numbers.random(Random.Default)
        }
    }

    /**
     * Resolves the reward type of this card: a recorded mapping wins, otherwise a type
     * that can no longer be rewarded (or the random type) is replaced by a random one
     * and the result is recorded.
     */
    fun handleRewardType(isCardCreation: Boolean) {
        // Runs only at card creation or for an index that has already been scratched. For example,
        // with scratchedCount 3, indexes 0 to 2 resolve and index 3 is left untouched.
        if (isCardCreation || index < ScratchcardInfo.INSTANCE.scratchcardSaveInfo.scratchedCount) {
            val type = ScratchcardInfo.INSTANCE.scratchcardSaveInfo.rewardedTypeMapping[index]
            if (type != null) {
                rewardType = type
                // Returning here skips recording, so an existing mapping is never overwritten.
                return
            }

            var resultRewardType = rewardType
            // Types not listed here, such as thanks, pictures, story keys and subscriptions, are
            // kept as given.
            when (resultRewardType) {
                REWARD_TYPE_HINT_1,
                REWARD_TYPE_HINT_2 -> {
                    if (!canRewardHint) {
                        resultRewardType = getRandomRewardType()
                    }
                }
                REWARD_TYPE_AD_TICKET -> {
                    if (!canRewardAdTicket) {
                        resultRewardType = getRandomRewardType()
                    }
                }
                REWARD_TYPE_CARD_EVENT_ITEM -> {
                    if (!canRewardCardEventItem) {
                        resultRewardType = getRandomRewardType()
                    }
                }
                REWARD_TYPE_RANDOM -> {
                    resultRewardType = getRandomRewardType()
                }
            }
            rewardType = resultRewardType
            // The type is recorded even when it did not change, so the next call takes the early
            // return above.
            ScratchcardInfo.INSTANCE.recordRewardTypeMapping(index, rewardType)
        }
    }

    fun setTask(taskBrief1: PaintingTaskBrief?) {
        taskBrief = taskBrief1
    }

}
