package com.ixvonix.lib;

import android.content.Context;

import java.util.HashSet;

/** Unlocks badges: the unlocked badge ids are kept in preferences. */
public final class BadgeUnlocker {
    static final String PREF_UNLOCKED_BADGE_IDS = "prefUnlockedBadgeIds";
    public final Context context;

    public BadgeUnlocker(Context context) {
        this.context = context;
    }

    /** Unlocks the badge; false when it was already unlocked. */
    public boolean tryUnlock(String badgeId) {
        HashSet<String> ids = PrefUtils.getStringSet(context, PREF_UNLOCKED_BADGE_IDS);
        if (!ids.add(badgeId)) {
            return false;
        }
        PrefUtils.putStringSet(context, PREF_UNLOCKED_BADGE_IDS, ids);
        return true;
    }
}
