package com.ixvonix.lib;

import androidx.lifecycle.Observer;

import com.norsalix.art.activity.AchievementActivity;

/**
 * Observer of the achievements screen, one kind per use. Kind 0: a subscriber has unlimited hints, so the header shows them unlimited and hint rewards are paid as diamonds.
 */
public final class SubscriptionStatusObserver implements Observer<Boolean> {
    private final AchievementActivity activity;
    private final int kind;

    public SubscriptionStatusObserver(AchievementActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Boolean value) {
        if (kind == 0 && value != null) {
            activity.setHasUnlimitedHints(Boolean.TRUE.equals(value));
            activity.updateAdapterHints();
        }
    }
}
