/*
 * Defines the ten fixed levels of a Christmas 2023 event, and works out each level's reward and
 * progress from shared state every time they are read. The reward type and count switch between
 * two pairs of values depending on Xmas2023CheckInDay.vip. Progress is counted either from
 * finished task ids in Xmas2023SaveInfo.saveInfo or from puzzle and card events whose start falls
 * inside the event window. The companion's record functions change the shared
 * Xmas2023SaveInfo.saveInfo and then persist it, so the getters see new claims and finished
 * pictures right away.
 */
package com.norsalix.art.model

import android.content.Context
import com.coloring.games.coloring.book.paint.by.numbers.R

/**
 * Every entry in levelList passes 0 for both icon resource ids. The private reward fields are only
 * reached through the VIP-dependent getters below.
 */
data class Xmas2023Level(
    val level: Int,
    val levelDescriptionResId: Int,
    val levelIconEnableResId: Int,
    val levelIconDisableResId: Int,
    private val rewardType: Int,
    private val rewardCount: Int,
    private val vipRewardType: Int,
    private val vipRewardCount: Int,
    val targetType: Int,
    val targetCount: Int,
) {

    /**
     * This is evaluated on each access, so a change to the VIP flag changes the reward of an
     * existing level object. For example, level 2 gives REWARD_TYPE_HINT x1 normally and
     * REWARD_TYPE_CARD_EVENT x200 for VIP.
     */
    val levelRewardType: Int
        get() = if (Xmas2023CheckInDay.vip) vipRewardType else rewardType

    val levelRewardCount: Int
        get() = if (Xmas2023CheckInDay.vip) vipRewardCount else rewardCount

    /**
     * This becomes true once recordLevelClaimed has added this level number to the saved set.
     */
    val isClaimed: Boolean
        get() = level in Xmas2023SaveInfo.saveInfo.claimedLevelSet

    /**
     * This is recomputed from shared state on every read, with no caching. An unknown target type
     * counts 0, so such a level is complete only if its targetCount is 0 or less.
     */
    val completeCount: Int
        get() = when (targetType) {
            // This counts distinct task ids, because recordTaskFinish adds them to a set, so
            // finishing the same task twice counts once.
            TARGET_TYPE_FINISH_PIC -> Xmas2023SaveInfo.saveInfo.finishTaskIdSet.size

            TARGET_TYPE_PUZZLE_EVENT -> {
                PuzzleEventInfo.puzzleInfoMap.values.toList().filter {
                    // A missing start time is treated as 0, which falls inside the window only
                    // when start / 1000 is 0 or below.
                    val startAt = it.startAt ?: 0L
                    // Both window bounds are divided by 1000 before being compared with startAt,
                    // and the check is inclusive at both ends.
                    Xmas2023CheckInDay.start / 1000 <= startAt && startAt <= Xmas2023CheckInDay.end / 1000
                }.count {
                    // Only puzzle events inside the window whose tasks are all finished count
                    // toward the target.
                    it.isFinishedAllTasks
                }
            }

            TARGET_TYPE_CARD_EVENT -> {
                // This uses the same window filter as the puzzle branch, but counts card events
                // whose isAllFinished is true.
                CardEventInfo.cardInfoMap.values.toList().filter{
                    val startAt = it.startAt ?: 0L
                    Xmas2023CheckInDay.start / 1000 <= startAt && startAt <= Xmas2023CheckInDay.end / 1000
                }.count {
                    it.isAllFinished
                }
            }

            else -> 0
        }

    /**
     * Example: level 5 needs 20 finished pictures, so 19 distinct task ids gives false and 20 or
     * more gives true.
     */
    val isComplete: Boolean
        get() = completeCount >= targetCount

    companion object {
        // 0 hint
        const val REWARD_TYPE_HINT = 0

        // 1 ad ticket
        const val REWARD_TYPE_AD_TICKET = 1

        // 2 coupon w
        const val REWARD_TYPE_COUPON_WEEK = 2

        // 3 coupon m
        const val REWARD_TYPE_COUPON_MONTH = 3

        // 4 coupon y
        const val REWARD_TYPE_COUPON_YEAR = 4

        // 5 coupon card event
        const val REWARD_TYPE_COUPON_CARD_EVENT = 5

        // 6 card
        const val REWARD_TYPE_CARD_EVENT = 6

        // 0 finish pic
        const val TARGET_TYPE_FINISH_PIC = 0

        // 1 finish puzzle event
        const val TARGET_TYPE_PUZZLE_EVENT = 1

        // 2 finish card event
        const val TARGET_TYPE_CARD_EVENT = 2

        /**
         * The list is ordered by level number so that each index equals level - 1, which getLevel
         * relies on.
         */
        private val levelList: List<Xmas2023Level> = listOf(
            Xmas2023Level(
                1,
                R.string.xmas2023_level_description_finish_pic,
                0,
                0,
                REWARD_TYPE_AD_TICKET,
                1,
                REWARD_TYPE_COUPON_WEEK,
                1,
                TARGET_TYPE_FINISH_PIC,
                5
            ),
            Xmas2023Level(
                2,
                R.string.xmas2023_level_description_1_puzzle_event,
                0,
                0,
                REWARD_TYPE_HINT,
                1,
                REWARD_TYPE_CARD_EVENT,
                200,
                TARGET_TYPE_PUZZLE_EVENT,
                1
            ),
            Xmas2023Level(
                3,
                R.string.xmas2023_level_description_1_card_event,
                0,
                0,
                REWARD_TYPE_AD_TICKET,
                2,
                REWARD_TYPE_COUPON_WEEK,
                2,
                TARGET_TYPE_CARD_EVENT,
                1
            ),
            Xmas2023Level(
                4,
                R.string.xmas2023_level_description_puzzle_events,
                0,
                0,
                REWARD_TYPE_HINT,
                2,
                REWARD_TYPE_CARD_EVENT,
                200,
                TARGET_TYPE_PUZZLE_EVENT,
                2
            ),
            Xmas2023Level(
                5,
                R.string.xmas2023_level_description_finish_pic,
                0,
                0,
                REWARD_TYPE_AD_TICKET,
                3,
                REWARD_TYPE_COUPON_MONTH,
                1,
                TARGET_TYPE_FINISH_PIC,
                20
            ),
            Xmas2023Level(
                6,
                R.string.xmas2023_level_description_puzzle_events,
                0,
                0,
                REWARD_TYPE_HINT,
                3,
                REWARD_TYPE_CARD_EVENT,
                400,
                TARGET_TYPE_PUZZLE_EVENT,
                4
            ),
            Xmas2023Level(
                7,
                R.string.xmas2023_level_description_card_event,
                0,
                0,
                REWARD_TYPE_AD_TICKET,
                4,
                REWARD_TYPE_COUPON_MONTH,
                2,
                TARGET_TYPE_CARD_EVENT,
                3
            ),
            Xmas2023Level(
                8,
                R.string.xmas2023_level_description_finish_pic,
                0,
                0,
                REWARD_TYPE_HINT,
                4,
                REWARD_TYPE_COUPON_CARD_EVENT,
                1,
                TARGET_TYPE_FINISH_PIC,
                50
            ),
            Xmas2023Level(
                9,
                R.string.xmas2023_level_description_card_event,
                0,
                0,
                REWARD_TYPE_AD_TICKET,
                5,
                REWARD_TYPE_COUPON_YEAR,
                1,
                TARGET_TYPE_CARD_EVENT,
                6
            ),
            Xmas2023Level(
                10,
                R.string.xmas2023_level_description_finish_pic,
                0,
                0,
                REWARD_TYPE_AD_TICKET,
                6,
                REWARD_TYPE_COUPON_YEAR,
                2,
                TARGET_TYPE_FINISH_PIC,
                120
            )
        )

        /**
         * Levels are 1-based, so 0, negatives or anything above 10 return null instead of
         * throwing.
         */
        fun getLevel(level: Int): Xmas2023Level? {
            return levelList.getOrNull(level - 1)
        }

        fun isAllComplete(): Boolean {
            // This is true only when every one of the ten levels meets its target, and claim state
            // is not considered.
            return levelList.none { !it.isComplete }
        }

        fun isCollectedRemainingReward(): Boolean {
            return Xmas2023SaveInfo.saveInfo.collectRemainingReward
        }

        /**
         * This records the one-time collection of the remaining reward. The first call sets and
         * saves the flag and returns true; every later call returns false without saving.
         */
        fun recordCollectRemainingReward(context: Context): Boolean {
            if (Xmas2023SaveInfo.saveInfo.collectRemainingReward) return false
            Xmas2023SaveInfo.saveInfo.collectRemainingReward = true
            Xmas2023SaveInfo.saveInfo.save(context)
            return true
        }

        fun recordLevelClaimed(context: Context, level: Int) {
            // Because claims are stored in a set, claiming the same level again changes nothing
            // apart from the extra save. The level number is not checked against levelList.
            Xmas2023SaveInfo.saveInfo.claimedLevelSet = Xmas2023SaveInfo.saveInfo.claimedLevelSet + level
            Xmas2023SaveInfo.saveInfo.save(context)
        }

        fun recordTaskFinish(context: Context, taskId: String) {
            // Duplicate task ids leave the set unchanged, so they do not raise completeCount for
            // picture targets.
            Xmas2023SaveInfo.saveInfo.finishTaskIdSet = Xmas2023SaveInfo.saveInfo.finishTaskIdSet + taskId
            Xmas2023SaveInfo.saveInfo.save(context)
        }
    }

}
