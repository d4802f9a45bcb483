package com.ixvonix.lib;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/** Keeps the player's pumpkins (an event currency paid by reward videos). */
public final class PumpkinRewardService {
    private static final String PREFS = "pumpkin_reward";
    private static final String KEY_COUNT = "pumpkin_count";

    /** Pays {@code amount} pumpkins for a watched reward video. */
    public void showReward(Activity activity, long amount) {
        SharedPreferences prefs = activity.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        prefs.edit().putLong(KEY_COUNT, prefs.getLong(KEY_COUNT, 0L) + amount).apply();
    }
}
