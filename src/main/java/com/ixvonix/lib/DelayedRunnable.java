package com.ixvonix.lib;

import android.app.Activity;

import com.norsalix.art.activity.CoinBonusActivity;

/**
 * Work a screen posts for later, one kind per use (coin bonus screen). Kind 23: the last coin has
 * landed on the diamond counter; the reward is credited (the counter follows the balance) and the
 * screen takes input again. Kind 6: once the coins have flown, the screen closes.
 */
public final class DelayedRunnable implements Runnable {
    private final Object owner;
    private final int kind;

    public DelayedRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 23) {
            CoinBonusActivity activity = (CoinBonusActivity) owner;
            activity.saveDailyQuestProgress();
            activity.setRewardAnimating(false);
            activity.group.setEnabled(true);
            return;
        }
        if (kind == 6) {
            Activity activity = (Activity) owner;
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
