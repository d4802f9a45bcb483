package com.ixvonix.lib;

import androidx.lifecycle.Observer;

import com.norsalix.art.activity.AchievementActivity;

/**
 * Observer of the achievements screen, one kind per use. Kind 0: the diamond balance changed; the header shows it.
 */
public final class DiamondCountObserver implements Observer<Integer> {
    private final AchievementActivity activity;
    private final int kind;

    public DiamondCountObserver(AchievementActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Integer value) {
        if (kind == 0 && value != null) {
            activity.getAchievementAdapter().diamondCount = value;
            activity.getAchievementAdapter().notifyItemChanged(0);
        }
    }
}
