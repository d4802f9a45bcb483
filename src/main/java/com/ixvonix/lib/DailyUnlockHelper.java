package com.ixvonix.lib;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import java.util.HashSet;

/**
 * Unlocks daily tasks with colouring time: elapsedTime is the time (seconds) banked in
 * preferences; unlocking a task adds it to the unlocked set, and consuming the time spends it.
 */
public final class DailyUnlockHelper {
    static final String PREF_ELAPSED_TIME = "prefDailyUnlockElapsedTime";
    static final String PREF_UNLOCKED_TASK_IDS = "prefHalloweenDailyUnlockTaskIdSet";
    public final MutableLiveData<Long> elapsedTime = new MutableLiveData<>();

    public DailyUnlockHelper(Context context) {
        elapsedTime.setValue(EventTracker.getLong(context, PREF_ELAPSED_TIME));
    }

    public void unlockTask(Context context, String taskId) {
        HashSet<String> ids = EventTracker.getStringSet(context, PREF_UNLOCKED_TASK_IDS);
        ids.add(taskId);
        EventTracker.prefs(context).edit().putStringSet(PREF_UNLOCKED_TASK_IDS, ids).apply();
    }

    /** Spends the banked time. */
    public void consumeTime(Context context) {
        EventTracker.putLong(context, PREF_ELAPSED_TIME, 0L);
        elapsedTime.setValue(0L);
    }
}
