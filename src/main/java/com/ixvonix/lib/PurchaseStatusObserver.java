package com.ixvonix.lib;

import androidx.lifecycle.Observer;

import com.norsalix.art.activity.AchievementActivity;

/**
 * Observer of the achievements screen, one kind per use. Kind 0: after a purchase, hint rewards are paid as diamonds (10 a hint).
 */
public final class PurchaseStatusObserver implements Observer<Boolean> {
    private final AchievementActivity activity;
    private final int kind;

    public PurchaseStatusObserver(AchievementActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Boolean value) {
        if (kind == 0 && value != null) {
            activity.setUseDiamondRewards(Boolean.TRUE.equals(value));
        }
    }
}
