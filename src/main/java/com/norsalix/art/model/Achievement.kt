package com.norsalix.art.model

import android.content.Context

/**
 * One achievement (honor) of the app, known by its id. It has levels: [level] of them reached
 * so far, [collectedLevel] of those with their reward taken; [rewards] holds each level's reward,
 * paid as [targetRewardType] (0 hints, 1 diamonds, 2 ad tickets).
 */
open class Achievement(val achievementId: Int) {
    open var level: Int = 0
    open var collectedLevel: Int = 0
    open var targetRewardType: Int = 0
    open var rewards: IntArray = IntArray(0)

    /** A level is reached whose reward is not taken yet. */
    val isCurrentLevelAchieved: Boolean
        get() = collectedLevel < level

    /** The reward of level [index] (from 0); a level past the table pays the last entry. */
    fun rewardOf(index: Int): Int = if (rewards.isEmpty()) 0 else rewards[index.coerceIn(0, rewards.size - 1)]

    /** Takes the next reached level's reward and returns it; 0 when none is waiting. */
    open fun notifyCollectLevel(context: Context): Int {
        if (!isCurrentLevelAchieved) return 0
        val reward = rewardOf(collectedLevel)
        collectedLevel++
        saveCollected(context)
        return reward
    }

    /** Takes every reached level's reward at once and returns their sum. */
    open fun notifyCollectAllLevel(context: Context): Int {
        var total = 0
        while (collectedLevel < level) {
            total += rewardOf(collectedLevel)
            collectedLevel++
        }
        saveCollected(context)
        return total
    }

    /** Reads the collected level kept for this achievement. */
    fun loadCollected(context: Context) {
        collectedLevel = prefs(context).getInt(PREF_COLLECTED + achievementId, collectedLevel)
    }

    private fun saveCollected(context: Context) {
        prefs(context).edit().putInt(PREF_COLLECTED + achievementId, collectedLevel).apply()
    }

    private fun prefs(context: Context) =
        context.applicationContext.getSharedPreferences("misc_prefs", Context.MODE_PRIVATE)

    companion object {
        private const val PREF_COLLECTED = "prefAchievementCollectedLevel_"
    }
}
