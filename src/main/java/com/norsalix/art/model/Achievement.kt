package com.norsalix.art.model

import android.content.Context
import com.ixvonix.lib.AchievementHolder

/**
 * One achievement (honor) of the app, known by its id. Its levels are reached as [progress]
 * passes each of [levelTargets]: [level] of them reached so far, [collectedLevel] of those with
 * their reward taken; [rewards] holds each level's reward, paid as [targetRewardType] (0 hints,
 * 1 diamonds, 2 ad tickets). The levels are kept in the achievement_info table.
 */
open class Achievement(val achievementId: Int) {
    open var level: Int = 0
    open var collectedLevel: Int = 0
    open var targetRewardType: Int = 0
    open var rewards: IntArray = IntArray(0)
    open var levelTargets: IntArray = IntArray(0)

    /** What the player has done toward this achievement; sets [level] to the targets it reaches. */
    var progress: Int = 0
        set(value) {
            field = value
            level = levelTargets.count { it <= value }
        }

    /** A level is reached whose reward is not taken yet. */
    val isCurrentLevelAchieved: Boolean
        get() = collectedLevel < level

    /** The progress the next level needs; the last target once every level is reached. */
    val nextTarget: Int
        get() = if (levelTargets.isEmpty()) 0 else levelTargets[level.coerceAtMost(levelTargets.size - 1)]

    /** The reward of level [index] (from 0); a level past the table pays the last entry. */
    fun rewardOf(index: Int): Int = if (rewards.isEmpty()) 0 else rewards[index.coerceIn(0, rewards.size - 1)]

    /** Takes the next reached level's reward and returns it; 0 when none is waiting. */
    open fun notifyCollectLevel(context: Context): Int {
        if (!isCurrentLevelAchieved) return 0
        val reward = rewardOf(collectedLevel)
        collectedLevel++
        AchievementHolder.instance.value.save(this)
        return reward
    }

    /** Takes every reached level's reward at once and returns their sum. */
    open fun notifyCollectAllLevel(context: Context): Int {
        var total = 0
        while (collectedLevel < level) {
            total += rewardOf(collectedLevel)
            collectedLevel++
        }
        AchievementHolder.instance.value.save(this)
        return total
    }
}
