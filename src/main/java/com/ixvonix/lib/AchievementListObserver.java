package com.ixvonix.lib;

import androidx.lifecycle.Observer;

import com.norsalix.art.activity.AchievementActivity;

/**
 * Observer of the achievements screen, one kind per use. Kind 0: the list shows the achievements, or the empty view when there are none.
 */
public final class AchievementListObserver implements Observer<java.util.List<com.norsalix.art.model.Achievement>> {
    private final AchievementActivity activity;
    private final int kind;

    public AchievementListObserver(AchievementActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(java.util.List<com.norsalix.art.model.Achievement> value) {
        if (kind == 0 && value != null) {
            activity.getAchievementAdapter().setAchievements(value);
            activity.getEmptyView().setVisibility(value.isEmpty() ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
}
