/*
 * Unlocked ids live in one string-set preference. recordTask reads the set, adds the brief's id
 * and writes it back. isRecorded reads the set again and checks for the id.
 */
package com.ixvonix.lib;

import android.app.Application;

import com.norsalix.art.model.PaintingTaskBrief;

import java.util.HashSet;

/** Remembers the bonus pictures the player has unlocked ("prefBonusUnlockedTaskIds"). */
public final class TaskProgressStore {
    public static void recordTask(Application application, PaintingTaskBrief brief) {
        HashSet<String> ids = PrefUtils.getStringSet(application, "prefBonusUnlockedTaskIds");
        // An id already in the set leaves it unchanged, though the set is still written back.
        ids.add(brief.getId());
        PrefUtils.putStringSet(application, "prefBonusUnlockedTaskIds", ids);
    }

    public static boolean isRecorded(Application application, String taskId) {
        return PrefUtils.getStringSet(application, "prefBonusUnlockedTaskIds").contains(taskId);
    }
}
